package androidx.camera.core.impl;

import surface.SurfaceOutputHandle;

/** Kind 7 closes a surface output that can no longer be handed to its processor. */
public final class SurfaceOutputCloser implements Runnable {
    public final int kind;
    public final Object target;

    public SurfaceOutputCloser(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((SurfaceOutputHandle) target).close();
    }
}
