package cache;

/** A pool of resources; HostBridge(ResourcePool) keeps it. */
public class ResourcePool {
}
