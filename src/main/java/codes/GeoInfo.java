package codes;

/** A geographic point read from a detected code. */
public final class GeoInfo {
    public final double latitude;
    public final double longitude;

    public GeoInfo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
