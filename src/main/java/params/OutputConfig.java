package params;

import android.hardware.camera2.params.OutputConfiguration;

/** One session output: a platform OutputConfiguration and the physical camera it names, if any. */
public final class OutputConfig {
    public final OutputConfigImpl impl;

    public OutputConfig(OutputConfiguration configuration, String physicalCameraId) {
        impl = new OutputConfigImpl(configuration, physicalCameraId);
    }
}
