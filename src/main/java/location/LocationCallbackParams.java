/*
 * Packs an int code, nested LocationRequestParams, three binders, a pending intent and a string
 * tag into one Parcel object. Reading is done by TypedParcelCreator type 13. The field ids do not
 * follow the constructor's argument order.
 */
package location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedParcelCreator;
import app.parcel2.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

/** Type 13 of TypedParcelCreator: fields 1 to 6 and 8 (the tag); field 2 nests type 12. */
public final class LocationCallbackParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LocationCallbackParams> CREATOR = new TypedParcelCreator(13);
    public final int code;
    public final LocationRequestParams requestParams;
    public final IBinder firstBinder;
    public final IBinder secondBinder;
    public final PendingIntent pendingIntent;
    public final IBinder thirdBinder;
    public final String tag;

    public LocationCallbackParams(int code, LocationRequestParams requestParams, IBinder firstBinder, IBinder secondBinder,
            PendingIntent pendingIntent, IBinder thirdBinder, String tag) {
        this.code = code;
        this.requestParams = requestParams;
        this.firstBinder = firstBinder;
        this.secondBinder = secondBinder;
        this.pendingIntent = pendingIntent;
        this.thirdBinder = thirdBinder;
        this.tag = tag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(code);
        // Field 2 nests the request parameters as a whole object.
        ParcelWriter.writeParcelable(parcel, 2, requestParams, flags);
        // secondBinder goes to field 5 and the pending intent to field 4, so reordering these
        // writes or their ids changes the layout a reader expects.
        ParcelWriter.writeBinder(parcel, 3, firstBinder);
        ParcelWriter.writeParcelable(parcel, 4, pendingIntent, flags);
        ParcelWriter.writeBinder(parcel, 5, secondBinder);
        ParcelWriter.writeBinder(parcel, 6, thirdBinder);
        // Field 7 is never written; the tag takes id 8.
        ParcelWriter.writeString(parcel, 8, tag);
        ParcelWriter.finishObject(parcel, start);
    }
}
