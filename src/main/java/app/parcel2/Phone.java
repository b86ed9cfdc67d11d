/*
 * Writes a mutable number and type as one safe-parcel object, with strings at ids 2 and 3 and id 1
 * unused. A null string is left out, so an empty record holds only its object header.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;

/** A phone number and its type; kind 4 of ParcelCreator. */
public final class Phone extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Phone> CREATOR = new ParcelCreator(4);
    public String number;
    public String type;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.number);
        ParcelWriter.writeString(parcel, 3, this.type);
        ParcelWriter.finishObject(parcel, header);
    }
}
