package startup;

/** The start-up hook HostBridge(CameraConfig) calls; nothing in this library needs process-wide set-up. */
public final class Initializer {
    private Initializer() {
    }

    public static void ensureInitialized() {
    }
}
