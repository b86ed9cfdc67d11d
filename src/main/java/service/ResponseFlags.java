/*
 * Carries a code and a boolean flag back from the service as a safe-parcel object framed by
 * ParcelWriter.
 */
package service;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedParcelCreator;
import app.parcel2.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

/** Type 9 of TypedParcelCreator: field 1 the code, field 2 the flag. */
public final class ResponseFlags extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResponseFlags> CREATOR = new TypedParcelCreator(9);
    public final int code;
    public final boolean flag;

    public ResponseFlags(int code, boolean flag) {
        this.code = code;
        this.flag = flag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        // The code comes first here, the reverse of ResolveRequest's layout.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(code);
        ParcelWriter.writeHeader(parcel, 2, 4);
        // The boolean is written as an int after its header: true as 1, false as 0.
        parcel.writeInt(flag ? 1 : 0);
        ParcelWriter.finishObject(parcel, start);
    }
}
