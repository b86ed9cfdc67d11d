package collections;

/** The registry a HostBridge(CameraConfig) starts with. */
public final class Registry {
}
