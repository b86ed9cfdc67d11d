package camera2;

import android.hardware.camera2.CameraAccessException;

/** A CameraAccessException rethrown by the camera bridge; the platform exception is the cause. */
public class CameraAccessExceptionCompat extends Exception {
    public CameraAccessExceptionCompat(CameraAccessException cause) {
        super(cause.getMessage(), cause);
    }
}
