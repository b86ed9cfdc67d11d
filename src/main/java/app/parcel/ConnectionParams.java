/*
 * Carries a bundle, a feature list, a code and nested account parameters as fields 1 to 4 of one
 * safe-parcel object, framed by the begin and finish calls.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelWriter;
import common.Feature;
import safeparcel.AbstractSafeParcelable;

/** Type 4 of TypedParcelCreator, filled field by field after parsing. */
public final class ConnectionParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionParams> CREATOR = new TypedParcelCreator(4);
    public Bundle extras;
    public Feature[] features;
    public int code;
    public ValidateAccountParams accountParams;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, extras);
        ParcelWriter.writeTypedArray(parcel, 2, features, flags);
        // A header of size 4 comes before the raw int, the same pattern the other fixed-width
        // fields in this package use.
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(code);
        ParcelWriter.writeParcelable(parcel, 4, accountParams, flags);
        ParcelWriter.finishObject(parcel, start);
    }
}
