package holder;

/** The type of HostBridge's shared static slot. */
public class SharedHolder {
}
