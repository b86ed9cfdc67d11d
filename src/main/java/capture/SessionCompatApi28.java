package capture;

import android.hardware.camera2.CameraCaptureSession;

/**
 * A capture session from API 28 on, where the session is used directly. runner is the
 * HandlerRunner older levels pair a session with; from API 28 there is none (null).
 */
public final class SessionCompatApi28 {
    public final CameraCaptureSession session;
    public final HandlerRunner runner;

    public SessionCompatApi28(CameraCaptureSession session, HandlerRunner runner) {
        this.session = session;
        this.runner = runner;
    }
}
