/*
 * Packs a version, two flags and two numbers into one framed safe-parcel object at ids 1 to 5, in
 * that order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

/** Type 3 of TypedParcelCreator; ValidateAccountParams nests it as field 1. */
public final class ServiceStateParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ServiceStateParams> CREATOR = new TypedParcelCreator(3);
    public final int version;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int firstNumber;
    public final int secondNumber;

    public ServiceStateParams(int version, boolean firstFlag, boolean secondFlag, int firstNumber, int secondNumber) {
        this.version = version;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        ParcelWriter.writeHeader(parcel, 2, 4);
        // Booleans travel as ints with a header of size 4: true writes 1 and false writes 0, so a
        // reader must treat the field as an int-sized flag.
        parcel.writeInt(firstFlag ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(secondFlag ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 4, 4);
        // The two numbers follow the flags at ids 4 and 5, each a plain int with its own header.
        parcel.writeInt(firstNumber);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(secondNumber);
        ParcelWriter.finishObject(parcel, start);
    }
}
