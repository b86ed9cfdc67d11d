package capture;

import android.os.Handler;

/** Runs a capture session's callbacks on a handler; below API 28 a session is paired with one. */
public final class HandlerRunner {
    public final Handler handler;

    public HandlerRunner(Handler handler) {
        this.handler = handler;
    }
}
