/*
 * Holds an immutable message and phone number and writes them as one safe-parcel object. The
 * message goes at id 1 and the number at id 2, each left out when null.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;

/** A text message and its number; kind 21 of ParcelCreator. */
public final class KeyValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<KeyValue> CREATOR = new ParcelCreator(21);
    public final String message;
    public final String phoneNumber;

    public KeyValue(String message, String phoneNumber) {
        this.message = message;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start must reach finishObject so the object's size lands in its
        // placeholder.
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.message);
        ParcelWriter.writeString(parcel, 2, this.phoneNumber);
        ParcelWriter.finishObject(parcel, header);
    }
}
