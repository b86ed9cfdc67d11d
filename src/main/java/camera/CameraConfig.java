package camera;

/** The camera set-up a HostBridge(CameraConfig) is built from. */
public final class CameraConfig {
}
