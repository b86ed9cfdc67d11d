/*
 * Holds five event texts and two nested ranges in final fields, writing the texts at ids 1 to 5
 * and the ranges at ids 6 and 7 inside one framed safe-parcel object.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;

/** An event: its texts and its start and end; kind 14 of ParcelCreator. */
public final class ContentPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ContentPair> CREATOR = new ParcelCreator(14);
    public final String summary;
    public final String description;
    public final String location;
    public final String organizer;
    public final String status;
    public final RangeSpec start;
    public final RangeSpec end;

    /**
     * Takes its arguments in the same order as the ids they are written at.
     */
    public ContentPair(String summary, String description, String location, String organizer,
            String status, RangeSpec start, RangeSpec end) {
        this.summary = summary;
        this.description = description;
        this.location = location;
        this.organizer = organizer;
        this.status = status;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.summary);
        ParcelWriter.writeString(parcel, 2, this.description);
        ParcelWriter.writeString(parcel, 3, this.location);
        ParcelWriter.writeString(parcel, 4, this.organizer);
        ParcelWriter.writeString(parcel, 5, this.status);
        // The start and end ranges go out through writeParcelable with the caller's flags passed
        // on, after all five strings.
        ParcelWriter.writeParcelable(parcel, 6, this.start, flags);
        ParcelWriter.writeParcelable(parcel, 7, this.end, flags);
        ParcelWriter.finishObject(parcel, header);
    }
}
