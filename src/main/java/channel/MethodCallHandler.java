package channel;

/** Handles method calls arriving on a MethodChannel. */
public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
}
