/*
 * Holds one decoded barcode and writes it as a tagged parcel object, with tags 2 to 18 in a fixed
 * order. Each primitive is preceded by a header giving its tag and byte size. Strings, arrays,
 * nested objects and bytes go through ParcelWriter helpers that take only the tag. The reading
 * side is the CREATOR built as ParcelCreator(11).
 */
package app.parcel2;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class BarcodeResult extends safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<BarcodeResult> CREATOR = new ParcelCreator(11);
    public CalendarEvent calendarEvent;
    public Point[] cornerPoints;
    public ContactInfo contactInfo;
    public DriverLicense driverLicense;
    public Email email;
    public Coordinates geoPoint;
    public String rawValue;
    public byte[] rawBytes;
    public Phone phone;
    public Sms sms;
    public Url url;
    public WifiInfo wifi;
    public String displayValue;
    public int format;
    public boolean isInverted;
    public int valueType;
    public double score;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value from beginObject is passed to finishObject at the end, so every field write
        // must fall between the two calls.
        int header = ParcelWriter.beginObject(parcel, 20293);
        // A primitive is a header with its tag and size, 4 for int or 8 for double, followed by
        // the raw value.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.format);
        ParcelWriter.writeString(parcel, 3, this.rawValue);
        ParcelWriter.writeString(parcel, 4, this.displayValue);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.valueType);
        // Tags 6 to 16 carry the corner points, the nested detail objects and the raw bytes.
        ParcelWriter.writeTypedArray(parcel, 6, this.cornerPoints, flags);
        ParcelWriter.writeParcelable(parcel, 7, this.contactInfo, flags);
        ParcelWriter.writeParcelable(parcel, 8, this.email, flags);
        ParcelWriter.writeParcelable(parcel, 9, this.phone, flags);
        ParcelWriter.writeParcelable(parcel, 10, this.sms, flags);
        ParcelWriter.writeParcelable(parcel, 11, this.url, flags);
        ParcelWriter.writeParcelable(parcel, 12, this.geoPoint, flags);
        ParcelWriter.writeParcelable(parcel, 13, this.wifi, flags);
        ParcelWriter.writeParcelable(parcel, 14, this.driverLicense, flags);
        ParcelWriter.writeParcelable(parcel, 15, this.calendarEvent, flags);
        ParcelWriter.writeByteArray(parcel, 16, this.rawBytes);
        ParcelWriter.writeHeader(parcel, 17, 4);
        // The boolean goes out as an int under a 4-byte header, 1 for true and 0 for false.
        parcel.writeInt(this.isInverted ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 18, 8);
        parcel.writeDouble(this.score);
        ParcelWriter.finishObject(parcel, header);
    }
}
