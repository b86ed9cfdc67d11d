package modules;

/** Tells where the detector module runs. */
public final class ModuleLoader {
    private ModuleLoader() {
    }

    /**
     * This library ships no detector of its own: it reaches the detector only through the
     * detector service (BarcodeDetectorProxy), so the module is never bundled.
     */
    public static boolean isBundled() {
        return false;
    }
}
