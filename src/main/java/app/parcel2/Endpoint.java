/*
 * Holds an immutable title and address and writes them as one safe-parcel object, with the title
 * at id 1 and the address at id 2. Either is left out when null, so the object can hold only its
 * header.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;

/** A link's title and address; kind 23 of ParcelCreator. */
public final class Endpoint extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Endpoint> CREATOR = new ParcelCreator(23);
    public final String title;
    public final String url;

    public Endpoint(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.title);
        ParcelWriter.writeString(parcel, 2, this.url);
        ParcelWriter.finishObject(parcel, header);
    }
}
