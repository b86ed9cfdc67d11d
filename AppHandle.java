package core;

import android.content.Context;

/** An app instance: its application context and the name its persisted files are keyed by. */
public class AppHandle {
    public final Context applicationContext;
    public final String name;

    public AppHandle(Context context, String name) {
        this.applicationContext = context.getApplicationContext();
        this.name = name;
    }

    /** Nothing in this library deletes a handle, so every handle stays active. */
    public void ensureActive() {
    }

    public String getPersistenceKey() {
        return name;
    }
}
