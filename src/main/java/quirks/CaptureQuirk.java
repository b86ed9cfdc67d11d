package quirks;

/** A quirk of a device's captures, carrying its value. */
public final class CaptureQuirk {
    public final Object value;

    public CaptureQuirk(Object value) {
        this.value = value;
    }
}
