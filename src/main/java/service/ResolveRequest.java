/*
 * Sends a code and a boolean flag to the service as a safe-parcel object framed by ParcelWriter.
 */
package service;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedParcelCreator;
import app.parcel2.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

/** Type 7 of TypedParcelCreator: field 1 the flag, field 2 the code. */
public final class ResolveRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolveRequest> CREATOR = new TypedParcelCreator(7);
    public final int code;
    public final boolean flag;

    public ResolveRequest(int code, boolean flag) {
        this.code = code;
        this.flag = flag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        // Unlike ResponseFlags, the flag comes before the code, so the two layouts are not
        // interchangeable.
        ParcelWriter.writeHeader(parcel, 1, 4);
        // The boolean goes out as an int after its header: true as 1, false as 0.
        parcel.writeInt(flag ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(code);
        ParcelWriter.finishObject(parcel, start);
    }
}
