package cache;

/** A marker interface; HostBridge implements it. */
public interface Resource {
}
