package listeners;

import callbacks.CallbackAdapter;

/** Hands a font request's failure code to its callback when run. */
public class FailureTask implements Runnable {
    public final CallbackAdapter adapter;
    public final int code;

    public FailureTask(CallbackAdapter adapter, int code) {
        this.adapter = adapter;
        this.code = code;
    }

    @Override
    public void run() {
        adapter.onTypefaceRequestFailed(code);
    }
}
