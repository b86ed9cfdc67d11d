package camera;

import android.view.Surface;

/** How a camera surface ended: code 0 when used, 1 when its request was cancelled. */
public final class SurfaceResult {
    public final int code;
    public final Surface surface;

    public SurfaceResult(int code, Surface surface) {
        this.code = code;
        this.surface = surface;
    }
}
