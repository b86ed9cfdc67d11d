package callbacks;

import android.graphics.Typeface;

/** A deferred hand-over by kind. Kind 16 hands the typeface in value to the CallbackAdapter in target. */
public class CallbackTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public CallbackTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16:
                ((CallbackAdapter) target).onTypefaceRetrieved((Typeface) value);
                return;
        }
    }
}
