package camera2;

import android.os.Handler;

/** The handler a capture session posts its capture callbacks on. */
public final class SessionHandler {
    public final Handler handler;

    public SessionHandler(Handler handler) {
        this.handler = handler;
    }
}
