package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;

/** An id and its items; kind 9 of ParcelCreator. */
public final class ListRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ListRecord> CREATOR = new ParcelCreator(9);
    public int id;
    public String[] items;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.id);
        // The string array goes in the long form, its size patched once written.
        ParcelWriter.writeStringArray(parcel, 3, this.items);
        ParcelWriter.finishObject(parcel, header);
    }
}
