package location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import app.parcel.TypedParcelCreator;
import app.parcel2.ParcelWriter;
import common.Feature;
import remote.ListenerKey;
import safeparcel.AbstractSafeParcelable;

/**
 * Two roles in one class. As type 11 of TypedParcelCreator: fields 1 to 4 and 6 (the tag). As the
 * location client: the service it is connected to, the features that service offers, and one
 * transport per registered listener key.
 */
public final class LocationUpdateRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LocationUpdateRequest> CREATOR = new TypedParcelCreator(11);
    public final int code;
    public final IBinder firstBinder;
    public final IBinder secondBinder;
    public final PendingIntent pendingIntent;
    public final String tag;
    public final Map<ListenerKey, ListenerTransport> listeners = new HashMap<>();
    private LocationServiceProxy service;
    private Feature[] availableFeatures;

    public LocationUpdateRequest(int code, IBinder firstBinder, IBinder secondBinder, PendingIntent pendingIntent, String tag) {
        this.code = code;
        this.firstBinder = firstBinder;
        this.secondBinder = secondBinder;
        this.pendingIntent = pendingIntent;
        this.tag = tag;
    }

    /** A client of the location service behind service; availableFeatures is null if it named none. */
    public LocationUpdateRequest(IBinder service, Feature[] availableFeatures) {
        this(0, null, null, null, null);
        this.service = new LocationServiceProxy(service);
        this.availableFeatures = availableFeatures;
    }

    public Feature[] getAvailableFeatures() {
        return availableFeatures;
    }

    public LocationServiceProxy getService() {
        return service;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(code);
        ParcelWriter.writeBinder(parcel, 2, firstBinder);
        ParcelWriter.writeBinder(parcel, 3, secondBinder);
        ParcelWriter.writeParcelable(parcel, 4, pendingIntent, flags);
        ParcelWriter.writeString(parcel, 6, tag);
        ParcelWriter.finishObject(parcel, start);
    }
}
