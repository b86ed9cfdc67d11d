/*
 * Holds an immutable network record and writes it as one safe-parcel object. The ssid at id 1 and
 * the password at id 2 are each left out when null, and encryptionType is always written.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;

/**
 * A network: encryption type, name and password; kind 24 of ParcelCreator. The int goes last, at
 * id 3.
 */
public final class Slot extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Slot> CREATOR = new ParcelCreator(24);
    public final int encryptionType;
    public final String ssid;
    public final String password;

    public Slot(int encryptionType, String ssid, String password) {
        this.encryptionType = encryptionType;
        this.ssid = ssid;
        this.password = password;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.ssid);
        ParcelWriter.writeString(parcel, 2, this.password);
        // Because the strings before it may be missing, the int's offset varies, so only its id
        // marks it.
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.encryptionType);
        ParcelWriter.finishObject(parcel, header);
    }
}
