/*
 * Writes mutable network texts and two Metrics as one safe-parcel object, with id 1 unused. Five
 * strings go at ids 2 to 6, then tx and rx at ids 7 and 8, and each one is left out when null.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;

/** A network's texts and two Metrics; kind 25 of ParcelCreator. */
public final class WifiInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<WifiInfo> CREATOR = new ParcelCreator(25);
    public String ssid;
    public String password;
    public String encryption;
    public String hidden;
    public String identity;
    public Metrics tx;
    public Metrics rx;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.ssid);
        ParcelWriter.writeString(parcel, 3, this.password);
        ParcelWriter.writeString(parcel, 4, this.encryption);
        ParcelWriter.writeString(parcel, 5, this.hidden);
        ParcelWriter.writeString(parcel, 6, this.identity);
        // Each Metrics sits inside a field header and then its own object header, and both sizes
        // are patched after its fields are written.
        ParcelWriter.writeParcelable(parcel, 7, this.tx, flags);
        ParcelWriter.writeParcelable(parcel, 8, this.rx, flags);
        ParcelWriter.finishObject(parcel, header);
    }
}
