/*
 * Writes a mutable link and title as one safe-parcel object, with id 1 unused. The url at id 2 and
 * the title at id 3 are each left out when null.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;

/** A link and its title; kind 5 of ParcelCreator. */
public final class Url extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Url> CREATOR = new ParcelCreator(5);
    public String url;
    public String title;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.url);
        ParcelWriter.writeString(parcel, 3, this.title);
        ParcelWriter.finishObject(parcel, header);
    }
}
