/*
 * Holds a mutable size, box, flag and label and writes them as one safe-parcel object, with ids
 * starting at 2 and id 1 unused. The six ints and the flag are always written with 4-byte headers,
 * while a null label leaves id 9 out.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;

/** A size, a box, a flag and a label; kind 22 of ParcelCreator. */
public final class Metrics extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Metrics> CREATOR = new ParcelCreator(22);
    public int width;
    public int height;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public boolean visible;
    public String label;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.width);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.height);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.left);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.top);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.right);
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeInt(this.bottom);
        ParcelWriter.writeHeader(parcel, 8, 4);
        // The flag goes as a 4-byte int, 1 for true and 0 for false; ParcelReader.readBooleanValue
        // reads any nonzero int back as true.
        parcel.writeInt(this.visible ? 1 : 0);
        ParcelWriter.writeString(parcel, 9, this.label);
        ParcelWriter.finishObject(parcel, header);
    }
}
