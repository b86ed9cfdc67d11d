/*
 * Carries a single Status through a parcel as a safe-parcel object, the form in which
 * TransportCallback receives the service's answer and takes its status.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import app.parcel.TypedParcelCreator;
import app.parcel2.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

/** The default branch of TypedParcelCreator (any type outside 0 to 14): field 1 the status. */
public final class StatusResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusResponse> CREATOR = new TypedParcelCreator(15);
    public final Status status;

    public StatusResponse(Status status) {
        this.status = status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position beginObject returns is handed to finishObject, so every field write has to
        // sit between the two calls.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, status, flags);
        ParcelWriter.finishObject(parcel, start);
    }
}
