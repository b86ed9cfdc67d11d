/*
 * Carries seven strings through an Android Parcel in the safe-parcel layout: writeToParcel opens
 * an object with beginObject, writes each string under its own field id, then closes it with
 * finishObject using the value beginObject returned. Reading back is left to CREATOR, a
 * ParcelCreator built with 19.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;

public final class SevenStringParcel extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<SevenStringParcel> CREATOR = new ParcelCreator(19);

    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final String sixth;
    public final String seventh;

    public SevenStringParcel(String first, String second, String third, String fourth, String fifth, String sixth, String seventh)
    {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        int header = ParcelWriter.beginObject(dest, 20293);
        // Ids 1 to 7 follow the constructor's argument order; changing an id or the order of these
        // calls changes the written layout.
        ParcelWriter.writeString(dest, 1, first);
        ParcelWriter.writeString(dest, 2, second);
        ParcelWriter.writeString(dest, 3, third);
        ParcelWriter.writeString(dest, 4, fourth);
        ParcelWriter.writeString(dest, 5, fifth);
        ParcelWriter.writeString(dest, 6, sixth);
        ParcelWriter.writeString(dest, 7, seventh);
        ParcelWriter.finishObject(dest, header);
    }
}
