package listeners;

/** Holds a listener and its key; both are cleared when another holder takes over the key. */
public final class ListenerHolder {
    public Object listener;
    public Object listenerKey;

    public ListenerHolder(Object listener, Object listenerKey) {
        this.listener = listener;
        this.listenerKey = listenerKey;
    }
}
