/*
 * Holds nine values, seven numbers and two texts, and writes each at the field id matching its
 * position, 1 to 9, inside one framed safe-parcel object.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

/** Type 0 of TypedParcelCreator: fields 1 to 9. */
public final class InvocationRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<InvocationRecord> CREATOR = new TypedParcelCreator(0);
    public final int first;
    public final int second;
    public final int third;
    public final long fourth;
    public final long fifth;
    public final String sixth;
    public final String seventh;
    public final int eighth;
    public final int ninth;

    public InvocationRecord(int first, int second, int third, long fourth, long fifth, String sixth, String seventh, int eighth, int ninth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObject returns the value that finishObject takes at the end to close the object, so
        // both calls must pair around all the field writes.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(first);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(second);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(third);
        // The size in each header matches the value written right after it: 4 before an int, 8
        // before a long.
        ParcelWriter.writeHeader(parcel, 4, 8);
        parcel.writeLong(fourth);
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(fifth);
        // Strings go through writeString with their id, with no separate writeHeader call before
        // them.
        ParcelWriter.writeString(parcel, 6, sixth);
        ParcelWriter.writeString(parcel, 7, seventh);
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(eighth);
        ParcelWriter.writeHeader(parcel, 9, 4);
        parcel.writeInt(ninth);
        ParcelWriter.finishObject(parcel, start);
    }
}
