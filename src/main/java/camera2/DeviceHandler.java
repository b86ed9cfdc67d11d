package camera2;

import android.os.Handler;

/** The handler a camera device posts its session callbacks on. */
public final class DeviceHandler {
    public final Handler handler;

    public DeviceHandler(Handler handler) {
        this.handler = handler;
    }
}
