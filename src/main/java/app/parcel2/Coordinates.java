/*
 * A latitude and longitude pair written as a tagged parcel object, each double under an 8-byte
 * header with tags 2 and 3.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

public final class Coordinates extends safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<Coordinates> CREATOR = new ParcelCreator(1);
    public double latitude;
    public double longitude;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeDouble(this.latitude);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeDouble(this.longitude);
        ParcelWriter.finishObject(parcel, header);
    }
}
