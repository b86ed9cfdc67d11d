/*
 * Keeps the five values a capture session is created from: session type, outputs, input, executor
 * and state callback. Each is set once in the constructor and returned as stored by its getter, so
 * the outputs list is the caller's own list and later changes to it show through.
 */
package params;

import android.hardware.camera2.CameraCaptureSession;

import java.util.List;
import java.util.concurrent.Executor;

/** The values of a SessionConfig. */
public final class SessionConfigImpl {
    private final int sessionType;
    /**
     * Order matters, since toOutputConfigurations keeps it.
     */
    private final List<OutputConfig> outputConfigurations;
    private final InputConfig inputConfiguration;
    private final Executor executor;
    private final CameraCaptureSession.StateCallback stateCallback;

    public SessionConfigImpl(int sessionType, List<OutputConfig> outputConfigurations, InputConfig inputConfiguration,
            Executor executor, CameraCaptureSession.StateCallback stateCallback) {
        this.sessionType = sessionType;
        this.outputConfigurations = outputConfigurations;
        this.inputConfiguration = inputConfiguration;
        this.executor = executor;
        this.stateCallback = stateCallback;
    }

    public int getSessionType() {
        return sessionType;
    }

    public List<OutputConfig> getOutputConfigurations() {
        return outputConfigurations;
    }

    public InputConfig getInputConfiguration() {
        return inputConfiguration;
    }

    public Executor getExecutor() {
        return executor;
    }

    public CameraCaptureSession.StateCallback getStateCallback() {
        return stateCallback;
    }
}
