/*
 * Holds an event's texts in mutable public fields, set by the caller after the no-argument
 * construction, and writes them in declaration order inside one framed safe-parcel object.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;

/**
 * An event's fourteen texts, at ids 2 to 15; ParcelCreator's fallback kind, so any kind past 26
 * builds one.
 */
public final class CalendarEvent extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CalendarEvent> CREATOR = new ParcelCreator(27);
    public String summary;
    public String description;
    public String location;
    public String organizer;
    public String status;
    public String start;
    public String end;
    public String startTime;
    public String endTime;
    public String timeZone;
    public String uid;
    public String created;
    public String lastModified;
    public String zone;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields left unset are still null when written, so their output depends on how
        // writeString treats null.
        int header = ParcelWriter.beginObject(parcel, 20293);
        // The first field goes at id 2, so each field's id is its position plus one; timeZone, the
        // tenth, lands at id 11.
        ParcelWriter.writeString(parcel, 2, this.summary);
        ParcelWriter.writeString(parcel, 3, this.description);
        ParcelWriter.writeString(parcel, 4, this.location);
        ParcelWriter.writeString(parcel, 5, this.organizer);
        ParcelWriter.writeString(parcel, 6, this.status);
        ParcelWriter.writeString(parcel, 7, this.start);
        ParcelWriter.writeString(parcel, 8, this.end);
        ParcelWriter.writeString(parcel, 9, this.startTime);
        ParcelWriter.writeString(parcel, 10, this.endTime);
        ParcelWriter.writeString(parcel, 11, this.timeZone);
        ParcelWriter.writeString(parcel, 12, this.uid);
        ParcelWriter.writeString(parcel, 13, this.created);
        ParcelWriter.writeString(parcel, 14, this.lastModified);
        ParcelWriter.writeString(parcel, 15, this.zone);
        // finishObject closes what beginObject opened, using the value it returned.
        ParcelWriter.finishObject(parcel, header);
    }
}
