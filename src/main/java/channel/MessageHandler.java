package channel;

/** Handles decoded messages arriving on a BasicChannel. */
public interface MessageHandler {
    void onMessage(Object message, Reply reply);
}
