package camera2;

import android.hardware.camera2.CameraManager;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/** The camera manager's handler and the availability wrapper kept for each listener. */
public final class ManagerCallbacks {
    public final Map<CameraManager.AvailabilityCallback, AvailabilityCallbackWrapper> callbacks = new HashMap<>();
    public final Handler handler;

    public ManagerCallbacks(Handler handler) {
        this.handler = handler;
    }
}
