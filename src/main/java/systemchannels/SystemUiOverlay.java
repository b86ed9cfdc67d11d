package systemchannels;

/** The system overlays a platform call can enable; the encoded value is the constant's name. */
public enum SystemUiOverlay {
    TOP_OVERLAYS,
    BOTTOM_OVERLAYS;

    public static SystemUiOverlay fromValue(String value) throws NoSuchFieldException {
        for (SystemUiOverlay overlay : values()) {
            if (overlay.name().equals(value)) {
                return overlay;
            }
        }
        throw new NoSuchFieldException("No such SystemUiOverlay: " + value);
    }
}
