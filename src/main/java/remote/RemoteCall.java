package remote;

/** A call made on a connected client; completion is completed with the service's answer. */
public interface RemoteCall {
    void accept(Object client, Object completion);
}
