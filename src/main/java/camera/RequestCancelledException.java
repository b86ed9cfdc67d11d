package camera;

/** A camera request that was cancelled before it completed. */
public class RequestCancelledException extends Exception {
    public RequestCancelledException(String message) {
        super(message);
    }
}
