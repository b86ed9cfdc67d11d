/*
 * Writes a mutable kind and address as one safe-parcel object under id 20293, with id 1 unused.
 * The kind always goes at id 2 as a 4-byte int, and a null address leaves id 3 out.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;

/** An e-mail address and its kind; kind 3 of ParcelCreator. */
public final class Email extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Email> CREATOR = new ParcelCreator(3);
    public int kind;
    public String address;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.kind);
        ParcelWriter.writeString(parcel, 3, this.address);
        ParcelWriter.finishObject(parcel, header);
    }
}
