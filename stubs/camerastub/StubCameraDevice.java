/*
 * Stand-in for a camera device: replaces the CameraDevice that Robolectric's camera shadows open,
 * which lack the session-creation forms the camera bridge calls (createCaptureSessionByOutputConfigurations,
 * createReprocessableCaptureSessionByConfigurations, createConstrainedHighSpeedCaptureSession). It
 * records which form was called, and answers as a device does once a session is configured: it posts
 * onConfigured with a new StubCaptureSession on the handler it was given.
 */
package camerastub;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.view.Surface;

import java.util.List;

/**
 * The recorded forms ignore their outputs and never call onConfigureFailed, and a null handler
 * throws here, where CameraDevice would use the current thread's looper.
 */
public final class StubCameraDevice extends CameraDevice {
    private final String id;
    /** The session-creation form last called. */
    public String lastCall;

    public StubCameraDevice(String id) {
        this.id = id;
    }

    private void answer(String call, CameraCaptureSession.StateCallback callback, Handler handler) {
        lastCall = call;
        StubCaptureSession session = new StubCaptureSession(this);
        handler.post(() -> callback.onConfigured(session));
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void createCaptureSessionByOutputConfigurations(List<OutputConfiguration> outputs,
            CameraCaptureSession.StateCallback callback, Handler handler) {
        answer("createCaptureSessionByOutputConfigurations", callback, handler);
    }

    @Override
    public void createReprocessableCaptureSessionByConfigurations(InputConfiguration input, List<OutputConfiguration> outputs,
            CameraCaptureSession.StateCallback callback, Handler handler) {
        answer("createReprocessableCaptureSessionByConfigurations", callback, handler);
    }

    @Override
    public void createConstrainedHighSpeedCaptureSession(List<Surface> outputs, CameraCaptureSession.StateCallback callback,
            Handler handler) {
        answer("createConstrainedHighSpeedCaptureSession", callback, handler);
    }

    @Override
    public void createCaptureSession(List<Surface> outputs, CameraCaptureSession.StateCallback callback, Handler handler) {
        // Throws, unlike CameraDevice, as do the other unrecorded forms and both request builders.
        throw new UnsupportedOperationException();
    }

    @Override
    public void createReprocessableCaptureSession(InputConfiguration input, List<Surface> outputs,
            CameraCaptureSession.StateCallback callback, Handler handler) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void createCustomCaptureSession(InputConfiguration input, List<OutputConfiguration> outputs, int operatingMode,
            CameraCaptureSession.StateCallback callback, Handler handler) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CaptureRequest.Builder createCaptureRequest(int templateType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CaptureRequest.Builder createReprocessCaptureRequest(TotalCaptureResult inputResult) {
        throw new UnsupportedOperationException();
    }

    /**
     * Does nothing, where CameraDevice closes the device and calls onClosed.
     */
    @Override
    public void close() {
    }
}
