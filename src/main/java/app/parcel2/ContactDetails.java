/*
 * Holds seven name and work texts in mutable public fields and writes them in declaration order at
 * ids 2 to 8 inside one framed safe-parcel object.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;

/** A person's name parts and work details; kind 2 of ParcelCreator. */
public final class ContactDetails extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ContactDetails> CREATOR = new ParcelCreator(2);
    public String firstName;
    public String middleName;
    public String lastName;
    public String title;
    public String organization;
    public String department;
    public String jobTitle;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        // Ids start at 2, so each field's id is its position plus one: jobTitle, the seventh, goes
        // at id 8.
        ParcelWriter.writeString(parcel, 2, this.firstName);
        ParcelWriter.writeString(parcel, 3, this.middleName);
        ParcelWriter.writeString(parcel, 4, this.lastName);
        ParcelWriter.writeString(parcel, 5, this.title);
        ParcelWriter.writeString(parcel, 6, this.organization);
        ParcelWriter.writeString(parcel, 7, this.department);
        ParcelWriter.writeString(parcel, 8, this.jobTitle);
        ParcelWriter.finishObject(parcel, header);
    }
}
