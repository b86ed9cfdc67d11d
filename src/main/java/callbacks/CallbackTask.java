package callbacks;

import android.graphics.Typeface;

import surface.SurfaceOutputHandle;
import surface.SurfaceProcessorCore;

/**
 * A deferred hand-over by kind. Kind 16 hands the typeface in value to the CallbackAdapter in target,
 * kind 7 the surface output in value to the SurfaceProcessorCore in target.
 */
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
            case 7:
                ((SurfaceProcessorCore) target).outputs.add((SurfaceOutputHandle) value);
                return;
            case 16:
                ((CallbackAdapter) target).onTypefaceRetrieved((Typeface) value);
                return;
        }
    }
}
