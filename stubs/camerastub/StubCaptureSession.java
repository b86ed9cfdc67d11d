/*
 * Stand-in for a capture session: replaces the session of Robolectric's camera shadows, which has no
 * captureBurst and answers setRepeatingRequest without calling its callback. It answers as a camera
 * does, on the handler it was given: onCaptureStarted for each request with rising frame numbers, and
 * for a burst onCaptureSequenceCompleted with the sequence id it returned.
 */
package camerastub;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.view.Surface;

import java.util.List;

/**
 * Unlike a real session, no request here gets onCaptureCompleted or onCaptureFailed, and
 * timestamps are the frame number times 1000 rather than sensor times.
 */
public final class StubCaptureSession extends CameraCaptureSession {
    private final CameraDevice device;
    private int lastSequenceId;
    private long frameNumber;

    public StubCaptureSession(CameraDevice device) {
        this.device = device;
    }

    private void start(List<CaptureRequest> requests, CaptureCallback callback, Handler handler) {
        for (CaptureRequest request : requests) {
            long frame = ++frameNumber;
            handler.post(() -> callback.onCaptureStarted(this, request, frame * 1000L, frame));
        }
    }

    @Override
    public int captureBurst(List<CaptureRequest> requests, CaptureCallback callback, Handler handler) {
        int sequenceId = ++lastSequenceId;
        start(requests, callback, handler);
        long last = frameNumber;
        handler.post(() -> callback.onCaptureSequenceCompleted(this, sequenceId, last));
        return sequenceId;
    }

    /**
     * Posts onCaptureStarted once, whereas a real repeating request keeps capturing until stopped.
     */
    @Override
    public int setRepeatingRequest(CaptureRequest request, CaptureCallback callback, Handler handler) {
        int sequenceId = ++lastSequenceId;
        start(List.of(request), callback, handler);
        return sequenceId;
    }

    @Override
    public CameraDevice getDevice() {
        return device;
    }

    @Override
    public void prepare(Surface surface) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void prepare(int maxCount, Surface surface) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void tearDown(Surface surface) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void finalizeOutputConfigurations(List<OutputConfiguration> outputConfigs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int capture(CaptureRequest request, CaptureCallback callback, Handler handler) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int setRepeatingBurst(List<CaptureRequest> requests, CaptureCallback callback, Handler handler) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void stopRepeating() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void abortCaptures() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isReprocessable() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Surface getInputSurface() {
        throw new UnsupportedOperationException();
    }

    /**
     * Does nothing, where a real session closes and calls onClosed on its state callback.
     */
    @Override
    public void close() {
    }
}
