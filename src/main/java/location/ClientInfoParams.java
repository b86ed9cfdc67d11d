/*
 * Writes a client's int code, three strings, an optional parent of the same type and a feature
 * list as one Parcel object. Reading is left to TypedParcelCreator type 14. The parent goes to
 * writeParcelable as field 7, so a chain of parents is written nested.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.parcel.TypedParcelCreator;
import app.parcel2.ParcelWriter;
import common.Feature;
import safeparcel.AbstractSafeParcelable;

/** Type 14 of TypedParcelCreator: fields 1, 3, 4, 6, 7 (the parent, same type) and 8. */
public final class ClientInfoParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ClientInfoParams> CREATOR = new TypedParcelCreator(14);
    public final int code;
    public final String firstName;
    public final String secondName;
    public final String thirdName;
    public final List<Feature> features;
    public final ClientInfoParams parent;

    public ClientInfoParams(int code, String firstName, String secondName, String thirdName, List<Feature> features,
            ClientInfoParams parent) {
        this.code = code;
        this.firstName = firstName;
        this.secondName = secondName;
        this.thirdName = thirdName;
        this.features = features;
        this.parent = parent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        // Field 1 is a 4-byte int; ids 2 and 5 are never written.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(code);
        ParcelWriter.writeString(parcel, 3, firstName);
        ParcelWriter.writeString(parcel, 4, secondName);
        ParcelWriter.writeString(parcel, 6, thirdName);
        // Field 7 comes before field 8, so the ids are not written in constructor order; a reader
        // must match fields by id, not by position.
        ParcelWriter.writeParcelable(parcel, 7, parent, flags);
        ParcelWriter.writeTypedList(parcel, 8, features);
        ParcelWriter.finishObject(parcel, start);
    }
}
