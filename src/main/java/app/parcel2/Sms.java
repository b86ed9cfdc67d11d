/*
 * Writes a mutable message, phone number and kind as one safe-parcel object, with id 1 unused. The
 * strings at ids 2 and 3 are left out when null, and the kind at id 4 is always written as a
 * 4-byte int.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;

/** A text message and its number; kind 6 of ParcelCreator. */
public final class Sms extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Sms> CREATOR = new ParcelCreator(6);
    public String message;
    public String phoneNumber;
    public int kind;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.message);
        ParcelWriter.writeString(parcel, 3, this.phoneNumber);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.kind);
        ParcelWriter.finishObject(parcel, header);
    }
}
