/*
 * Groups a nested service state, two flags, a count and two id arrays, writing them at ids 1 to 6
 * inside one framed safe-parcel object.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

/** Type 5 of TypedParcelCreator; fields 4 and 6 are int arrays. */
public final class ValidateAccountParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ValidateAccountParams> CREATOR = new TypedParcelCreator(5);
    public final ServiceStateParams serviceState;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int[] firstIds;
    public final int count;
    public final int[] secondIds;

    public ValidateAccountParams(ServiceStateParams serviceState, boolean firstFlag, boolean secondFlag, int[] firstIds, int count, int[] secondIds) {
        this.serviceState = serviceState;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstIds = firstIds;
        this.count = count;
        this.secondIds = secondIds;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        // The nested ServiceStateParams goes out at id 1 with the caller's flags passed on.
        ParcelWriter.writeParcelable(parcel, 1, serviceState, flags);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(firstFlag ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(secondFlag ? 1 : 0);
        // The int arrays at ids 4 and 6 go through writeIntArray with no separate header, unlike
        // the count between them, which gets a header of size 4 and a raw int.
        ParcelWriter.writeIntArray(parcel, 4, firstIds);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(count);
        ParcelWriter.writeIntArray(parcel, 6, secondIds);
        ParcelWriter.finishObject(parcel, start);
    }
}
