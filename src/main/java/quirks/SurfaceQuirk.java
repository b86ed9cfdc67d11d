package quirks;

/** A quirk of a device's camera surfaces. */
public final class SurfaceQuirk {
}
