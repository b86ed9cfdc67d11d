/*
 * Packs a LocationRequest, a list of ClientInfoParams, four booleans and a long limit into one
 * Parcel object. Reading is left to TypedParcelCreator type 12. Each boolean goes out as a 4-byte
 * int under its own header, 1 for true and 0 for false.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

import app.parcel.TypedParcelCreator;
import app.parcel2.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

/** Type 12 of TypedParcelCreator: fields 1, 5, 8, 9, 11, 12 and 14 (the limit). */
public final class LocationRequestParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LocationRequestParams> CREATOR = new TypedParcelCreator(12);
    public final LocationRequest locationRequest;
    public final List<ClientInfoParams> clients;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final long limit;

    public LocationRequestParams(LocationRequest locationRequest, List<ClientInfoParams> clients, boolean firstFlag, boolean secondFlag,
            boolean thirdFlag, boolean fourthFlag, long limit) {
        this.locationRequest = locationRequest;
        this.clients = clients;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.limit = limit;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        // LocationRequest's own writeToParcel writes no fields, so field 1 is an empty nested
        // object.
        ParcelWriter.writeParcelable(parcel, 1, locationRequest, flags);
        ParcelWriter.writeTypedList(parcel, 5, clients);
        // Ids 8, 9, 11 and 12 carry the four flags in constructor order; ids 10 and 13 are never
        // written.
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(firstFlag ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 9, 4);
        parcel.writeInt(secondFlag ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 11, 4);
        parcel.writeInt(thirdFlag ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 12, 4);
        parcel.writeInt(fourthFlag ? 1 : 0);
        // Field 14 has size 8 because the limit is a long.
        ParcelWriter.writeHeader(parcel, 14, 8);
        parcel.writeLong(limit);
        ParcelWriter.finishObject(parcel, start);
    }
}
