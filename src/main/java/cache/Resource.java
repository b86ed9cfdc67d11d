package cache;

/** Marks an object handed out by a ResourcePool. */
public interface Resource {
}
