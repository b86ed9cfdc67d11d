package app.parcel2;

/** Values shared by the barcode detector calls. */
public final class Constants {
    /** The marker initDetector writes ahead of options that are present. */
    public static final int INIT_MARKER = 1;

    private Constants() {
    }
}
