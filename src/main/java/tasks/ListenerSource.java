package tasks;

import listeners.ListenerHolder;

/** Points at the holder whose listener receives updates; a reused transport re-points it. */
public final class ListenerSource {
    public ListenerHolder holder;

    public ListenerSource(ListenerHolder holder) {
        this.holder = holder;
    }

    public synchronized ListenerHolder getHolder() {
        return holder;
    }
}
