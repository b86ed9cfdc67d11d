package surface;

/** An output surface handed to a processor; close gives it back. */
public interface SurfaceOutputHandle {
    void close();
}
