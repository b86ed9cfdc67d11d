/*
 * Holds four ints and a long in final fields and writes them as one framed safe-parcel object,
 * starting at id 2.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;

/**
 * Four ints and a long; kind 8 of ParcelCreator. The long goes at id 5 and the fourth int at id 6.
 */
public final class AccountAccessorStub extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountAccessorStub> CREATOR = new ParcelCreator(8);
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final long longValue;

    /**
     * Stores the values as given; the constructor takes the long last, which differs from the
     * order the fields are written in.
     */
    public AccountAccessorStub(int first, int second, int third, int fourth, long longValue) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.longValue = longValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        // The ids begin at 2; nothing is written at id 1.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.first);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.second);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.third);
        // The header size switches to 8 for the long, matching writeLong, then back to 4 for the
        // int that follows.
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.longValue);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.fourth);
        ParcelWriter.finishObject(parcel, header);
    }
}
