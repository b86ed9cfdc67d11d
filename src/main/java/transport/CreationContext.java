package transport;

import android.content.Context;

import holder.ValueHolder;

/** What a transport backend is created with: the application context and the holder it is given. */
public final class CreationContext {
    public final Context context;
    public final ValueHolder holder;

    public CreationContext(Context context, ValueHolder holder) {
        this.context = context;
        this.holder = holder;
    }
}
