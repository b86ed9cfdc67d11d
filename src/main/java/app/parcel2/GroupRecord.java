/*
 * Holds an immutable contact and writes it as one safe-parcel object whose fields, ids 1 to 7, are
 * all optional. The nested name record, two strings and four arrays are each left out when null.
 * Each array and nested record gets its own long-form header, whose size is patched once its
 * content is written.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;

/**
 * A contact: name, organization, title and its phones, e-mails, links and addresses; kind 15 of
 * ParcelCreator.
 */
public final class GroupRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GroupRecord> CREATOR = new ParcelCreator(15);
    public final SevenStringParcel name;
    public final String organization;
    public final String title;
    public final IntStringParcel[] phones;
    public final Tag[] emails;
    public final String[] urls;
    public final ChoiceList[] addresses;

    public GroupRecord(SevenStringParcel name, String organization, String title,
            IntStringParcel[] phones, Tag[] emails, String[] urls, ChoiceList[] addresses) {
        this.name = name;
        this.organization = organization;
        this.title = title;
        this.phones = phones;
        this.emails = emails;
        this.urls = urls;
        this.addresses = addresses;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        // The name record carries two long-form headers: the field header for id 1, then its own
        // object header.
        ParcelWriter.writeParcelable(parcel, 1, this.name, flags);
        ParcelWriter.writeString(parcel, 2, this.organization);
        ParcelWriter.writeString(parcel, 3, this.title);
        // An empty but non-null array is still written as a field, unlike a null one.
        ParcelWriter.writeTypedArray(parcel, 4, this.phones, flags);
        ParcelWriter.writeTypedArray(parcel, 5, this.emails, flags);
        // The string array goes in the long form, its size patched once written.
        ParcelWriter.writeStringArray(parcel, 6, this.urls);
        ParcelWriter.writeTypedArray(parcel, 7, this.addresses, flags);
        ParcelWriter.finishObject(parcel, header);
    }
}
