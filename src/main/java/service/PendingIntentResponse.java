/*
 * Wraps one PendingIntent as a safe-parcel object so a service answer can carry it.
 */
package service;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedParcelCreator;
import app.parcel2.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

/** Type 8 of TypedParcelCreator: field 1 the pending intent. */
public final class PendingIntentResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PendingIntentResponse> CREATOR = new TypedParcelCreator(8);
    public final PendingIntent pendingIntent;

    public PendingIntentResponse(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObject is given the position beginObject returned, so the field write must stay
        // between the two calls.
        int start = ParcelWriter.beginObject(parcel, 20293);
        // flags are passed through so the PendingIntent is written under the same parcel flags.
        ParcelWriter.writeParcelable(parcel, 1, pendingIntent, flags);
        ParcelWriter.finishObject(parcel, start);
    }
}
