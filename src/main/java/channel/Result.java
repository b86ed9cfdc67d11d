package channel;

/** The answer to one method call; exactly one of its methods is called once. */
public interface Result {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
