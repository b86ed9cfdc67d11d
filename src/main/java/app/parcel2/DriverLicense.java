package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;

/** A person's details with their e-mails, contacts, labels and lists; kind 26 of ParcelCreator. */
public final class DriverLicense extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DriverLicense> CREATOR = new ParcelCreator(26);
    public ContactDetails contactDetails;
    public String title;
    public String subtitle;
    public Email[] emails;
    public ContactInfo[] contactInfos;
    public String[] labels;
    public ListRecord[] lists;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 2, this.contactDetails, flags);
        ParcelWriter.writeString(parcel, 3, this.title);
        ParcelWriter.writeString(parcel, 4, this.subtitle);
        ParcelWriter.writeTypedArray(parcel, 5, this.emails, flags);
        ParcelWriter.writeTypedArray(parcel, 6, this.contactInfos, flags);
        // The string array goes in the long form, its size patched once written.
        ParcelWriter.writeStringArray(parcel, 7, this.labels);
        ParcelWriter.writeTypedArray(parcel, 8, this.lists, flags);
        ParcelWriter.finishObject(parcel, header);
    }
}
