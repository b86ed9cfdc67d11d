package location;

import android.os.Binder;

import tasks.ListenerSource;

/** The binder the location service holds for one listener key; source says which holder it serves. */
public class ListenerTransport extends Binder {
    public final ListenerSource source;

    public ListenerTransport(ListenerSource source) {
        this.source = source;
    }
}
