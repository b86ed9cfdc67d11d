package callbacks;

/** Told how a future completed: its value, or the failure. */
public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
