package channel;

/** Receives the decoded answer to a message. */
public interface Reply {
    void reply(Object message);
}
