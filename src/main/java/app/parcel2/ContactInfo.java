/*
 * Contact fields written as a tagged parcel object: kind as a 4-byte int under tag 2, then name,
 * address and phone as strings under tags 3 to 5.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ContactInfo extends safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<ContactInfo> CREATOR = new ParcelCreator(0);
    public String address;
    public int kind;
    public String name;
    public String phone;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.kind);
        ParcelWriter.writeString(parcel, 3, this.name);
        ParcelWriter.writeString(parcel, 4, this.address);
        ParcelWriter.writeString(parcel, 5, this.phone);
        ParcelWriter.finishObject(parcel, header);
    }
}
