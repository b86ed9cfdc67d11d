/*
 * Keeps one output's configuration and physical camera id, fixed at construction.
 */
package params;

/** The values of an OutputConfig. */
public final class OutputConfigImpl {
    /**
     * Held as Object; SessionConfig.toOutputConfigurations casts it to OutputConfiguration, so
     * only that type may be stored here.
     */
    private final Object outputConfiguration;
    private final String physicalCameraId;

    public OutputConfigImpl(Object outputConfiguration, String physicalCameraId) {
        this.outputConfiguration = outputConfiguration;
        this.physicalCameraId = physicalCameraId;
    }

    /** The platform OutputConfiguration. */
    public Object getOutputConfiguration() {
        return outputConfiguration;
    }

    public String getPhysicalCameraId() {
        return physicalCameraId;
    }
}
