package params;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.OutputConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** What a capture session is created from; the values sit in impl. */
public final class SessionConfig {
    public final SessionConfigImpl impl;

    public SessionConfig(int sessionType, List<OutputConfig> outputs, InputConfig input, Executor executor,
            CameraCaptureSession.StateCallback stateCallback) {
        impl = new SessionConfigImpl(sessionType, outputs, input, executor, stateCallback);
    }

    /** The platform OutputConfiguration of each output, in order. */
    public static List<OutputConfiguration> toOutputConfigurations(List<OutputConfig> outputs) {
        ArrayList<OutputConfiguration> configurations = new ArrayList<>(outputs.size());
        for (OutputConfig output : outputs) {
            configurations.add((OutputConfiguration) output.impl.getOutputConfiguration());
        }
        return configurations;
    }
}
