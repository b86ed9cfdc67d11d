/*
 * Writes an int under field id 1 and a string under id 2 into a Parcel in the safe-parcel layout;
 * CREATOR is a ParcelCreator built with 20.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;

public final class IntStringParcel extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<IntStringParcel> CREATOR = new ParcelCreator(20);

    public final int number;
    public final String text;

    public IntStringParcel(String text, int number)
    {
        this.number = number;
        this.text = text;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        int header = ParcelWriter.beginObject(dest, 20293);
        // The int gets a header for id 1 with size 4, then its raw value.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(number);
        ParcelWriter.writeString(dest, 2, text);
        ParcelWriter.finishObject(dest, header);
    }
}
