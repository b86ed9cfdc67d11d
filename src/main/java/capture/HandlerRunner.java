package capture;

import android.os.Handler;

/** The handler a capture session's callbacks run on; below API 28 a session is paired with one. */
public final class HandlerRunner {
    public final Handler handler;

    public HandlerRunner(Handler handler) {
        this.handler = handler;
    }
}
