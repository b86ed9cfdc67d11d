/*
 * Holds an immutable e-mail record and writes it as one safe-parcel object. The type always goes
 * at id 1 as a 4-byte int, and the address, subject and body at ids 2 to 4 are each left out when
 * null.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;

/** An e-mail: type, address, subject and body; kind 17 of ParcelCreator. */
public final class Tag extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Tag> CREATOR = new ParcelCreator(17);
    public final int type;
    public final String address;
    public final String subject;
    public final String body;

    public Tag(int type, String address, String subject, String body) {
        this.type = type;
        this.address = address;
        this.subject = subject;
        this.body = body;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        // The header (4 << 16) | 1 is 0x00040001, in short form since size 4 is below 0xFFFF.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.type);
        ParcelWriter.writeString(parcel, 2, this.address);
        ParcelWriter.writeString(parcel, 3, this.subject);
        ParcelWriter.writeString(parcel, 4, this.body);
        ParcelWriter.finishObject(parcel, header);
    }
}
