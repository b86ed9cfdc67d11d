/*
 * Holds an immutable detected code and writes it as one safe-parcel object in ascending id order.
 * The two ints, format and valueType, are always written with fixed 4-byte headers. The text,
 * bytes, corner points and each typed sub-record are written only when non-null. The object's size
 * is patched in by finishObject only after every field, nested ones included, has been written.
 */
package app.parcel2;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;

/**
 * A detected code with its typed content; kind 12 of ParcelCreator. Ids 1 to 15 follow the
 * constructor.
 */
public final class ExtendedRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ExtendedRecord> CREATOR = new ParcelCreator(12);
    public final int format;
    public final String rawValue;
    public final String displayValue;
    public final byte[] rawBytes;
    public final Point[] cornerPoints;
    public final int valueType;
    public final Tag email;
    public final IntStringParcel phone;
    public final KeyValue sms;
    public final Slot wifi;
    public final Endpoint url;
    public final GeoPoint geoPoint;
    public final ContentPair calendarEvent;
    public final GroupRecord contactInfo;
    public final AddressBook driverLicense;

    public ExtendedRecord(int format, String rawValue, String displayValue, byte[] rawBytes,
            Point[] cornerPoints, int valueType, Tag email, IntStringParcel phone, KeyValue sms,
            Slot wifi, Endpoint url, GeoPoint geoPoint, ContentPair calendarEvent,
            GroupRecord contactInfo, AddressBook driverLicense) {
        this.format = format;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.rawBytes = rawBytes;
        this.cornerPoints = cornerPoints;
        this.valueType = valueType;
        this.email = email;
        this.phone = phone;
        this.sms = sms;
        this.wifi = wifi;
        this.url = url;
        this.geoPoint = geoPoint;
        this.calendarEvent = calendarEvent;
        this.contactInfo = contactInfo;
        this.driverLicense = driverLicense;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Opens the object with a long-form header and a placeholder size. The returned start is
        // the position finishObject needs in order to patch the size at the end.
        int header = ParcelWriter.beginObject(parcel, 20293);
        // A fixed int field whose short header packs size 4 above id 1, giving 0x00040001 with no
        // separate size word.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.format);
        ParcelWriter.writeString(parcel, 2, this.rawValue);
        ParcelWriter.writeString(parcel, 3, this.displayValue);
        ParcelWriter.writeByteArray(parcel, 4, this.rawBytes);
        // The Point array is wrapped in a long-form field whose size is patched after
        // Parcel.writeTypedArray; a null array leaves id 5 out.
        ParcelWriter.writeTypedArray(parcel, 5, this.cornerPoints, flags);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.valueType);
        // Each sub-record nests two long-form headers: the field header for its id, then the
        // object header its own writeToParcel writes. A null sub-record is skipped entirely.
        ParcelWriter.writeParcelable(parcel, 7, this.email, flags);
        ParcelWriter.writeParcelable(parcel, 8, this.phone, flags);
        ParcelWriter.writeParcelable(parcel, 9, this.sms, flags);
        ParcelWriter.writeParcelable(parcel, 10, this.wifi, flags);
        ParcelWriter.writeParcelable(parcel, 11, this.url, flags);
        ParcelWriter.writeParcelable(parcel, 12, this.geoPoint, flags);
        ParcelWriter.writeParcelable(parcel, 13, this.calendarEvent, flags);
        ParcelWriter.writeParcelable(parcel, 14, this.contactInfo, flags);
        ParcelWriter.writeParcelable(parcel, 15, this.driverLicense, flags);
        ParcelWriter.finishObject(parcel, header);
    }
}
