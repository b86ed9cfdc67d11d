/*
 * Carries a barcode format and an inverted flag as mutable fields, written at ids 2 and 3 of one
 * framed safe-parcel object.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;

/** What the detector service is asked to look for; kind 7 of ParcelCreator. */
public final class BarcodeDetectorOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BarcodeDetectorOptions> CREATOR = new ParcelCreator(7);
    public int format;
    public boolean inverted;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.format);
        ParcelWriter.writeHeader(parcel, 3, 4);
        // The flag goes out as an int, 1 for true and 0 for false.
        parcel.writeInt(this.inverted ? 1 : 0);
        ParcelWriter.finishObject(parcel, header);
    }
}
