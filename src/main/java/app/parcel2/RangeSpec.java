/*
 * Holds eight immutable values and writes them as one safe-parcel object in ascending id order.
 * The six ints at ids 1 to 6 and the flag at id 7 are always written with 4-byte headers, and a
 * null rawValue leaves id 8 out.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;

/** Six ints, a flag and the raw text they came from; kind 13 of ParcelCreator. */
public final class RangeSpec extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RangeSpec> CREATOR = new ParcelCreator(13);
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final int fifth;
    public final int sixth;
    public final boolean value;
    public final String rawValue;

    public RangeSpec(int first, int second, int third, int fourth, int fifth, int sixth,
            boolean value, String rawValue) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.value = value;
        this.rawValue = rawValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        // Every fixed field header packs size 4 above its id, so id 5 becomes (4 << 16) | 5, that
        // is 0x00040005, with no separate size word.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.first);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.second);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.third);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.fourth);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.fifth);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.sixth);
        ParcelWriter.writeHeader(parcel, 7, 4);
        // The flag is stored as an int, 1 for true and 0 for false, which
        // ParcelReader.readBooleanValue turns back by testing for nonzero.
        parcel.writeInt(this.value ? 1 : 0);
        ParcelWriter.writeString(parcel, 8, this.rawValue);
        ParcelWriter.finishObject(parcel, header);
    }
}
