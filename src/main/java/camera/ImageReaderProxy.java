package camera;

import android.media.ImageReader;

/** An ImageReader and the number of its images taken so far, both guarded by lock. */
public final class ImageReaderProxy {
    public final Object lock = new Object();
    public final ImageReader reader;
    public int acquiredCount;

    public ImageReaderProxy(ImageReader reader) {
        this.reader = reader;
    }
}
