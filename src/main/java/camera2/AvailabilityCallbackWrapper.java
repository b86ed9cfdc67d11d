/*
 * Wraps a camera availability listener so that each platform callback becomes a task on the
 * caller's executor. Every override goes through pass, which reads disabled under lock. Once a
 * caller sets disabled inside that same lock, no further callback is queued, though tasks already
 * handed to the executor still run.
 */
package camera2;

import android.hardware.camera2.CameraManager;

import java.util.concurrent.Executor;

/**
 * Hands each availability callback to the caller's executor. Once disabled (under lock) it passes
 * nothing on.
 */
public final class AvailabilityCallbackWrapper extends CameraManager.AvailabilityCallback {
    public final Object lock = new Object();
    public boolean disabled;
    private final Executor executor;
    private final CameraManager.AvailabilityCallback callback;

    public AvailabilityCallbackWrapper(Executor executor, CameraManager.AvailabilityCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    /**
     * Holding lock across both the check and the execute call means a disable cannot land between
     * them and let one more callback through.
     */
    private void pass(Runnable call) {
        synchronized (lock) {
            if (!disabled) {
                executor.execute(call);
            }
        }
    }

    @Override
    public void onCameraAvailable(String cameraId) {
        pass(() -> callback.onCameraAvailable(cameraId));
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
        pass(() -> callback.onCameraUnavailable(cameraId));
    }

    @Override
    public void onCameraAccessPrioritiesChanged() {
        pass(callback::onCameraAccessPrioritiesChanged);
    }

    @Override
    public void onPhysicalCameraAvailable(String cameraId, String physicalCameraId) {
        pass(() -> callback.onPhysicalCameraAvailable(cameraId, physicalCameraId));
    }

    @Override
    public void onPhysicalCameraUnavailable(String cameraId, String physicalCameraId) {
        pass(() -> callback.onPhysicalCameraUnavailable(cameraId, physicalCameraId));
    }
}
