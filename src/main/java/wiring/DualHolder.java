package wiring;

import android.content.Context;

import app.bridge.HostBridge;
import inject.Provider;
import scheduling.EventStore;

/**
 * Two objects, and a provider by kind. Kind 5 (the context's provider, its holder) gives the backend
 * registry for that context; kind 25 (the store's configuration, its schema provider) gives the
 * event store. Built without a kind it only pairs a capture session with its HandlerRunner.
 */
public final class DualHolder implements Provider {
    public final int kind;
    public final Object first;
    public final Object second;

    public DualHolder(Object first, Object second) {
        this(0, first, second);
    }

    public DualHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        if (kind == 5) {
            // Any HostBridge(context, kind) but kind 27 reads the manifest's backends for context.
            return new HostBridge((Context) ((Provider) first).get(), 0);
        }
        // Kind 25: the store keeps no state of its own yet, so its configuration and schema are not read.
        return new EventStore();
    }
}
