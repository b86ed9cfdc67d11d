/*
 * Holds the reply to an account-access request as a safe-parcelable value: a version, a binder for
 * an account accessor, a connection result and two flags. writeToParcel writes these under field
 * ids 1 to 5. CREATOR hands decoding to TypedParcelCreator type 2, which reads the same ids back.
 * Two responses are equal when their connection results and the accessors behind their binders
 * match.
 */
package app.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import common.ConnectionResult;
import safeparcel.AbstractSafeParcelable;
import app.parcel2.ParcelWriter;

public final class AccountAccessResponse extends AbstractSafeParcelable {

    public final int version;

    public final IBinder accessorBinder;

    public final ConnectionResult connectionResult;

    public final boolean primaryFlag;

    public final boolean secondaryFlag;
    /**
     * Type 2 selects the AccountAccessResponse branch in both createFromParcel and newArray of
     * TypedParcelCreator.
     */
    public static final Parcelable.Creator<AccountAccessResponse> CREATOR = new TypedParcelCreator(2);

    public AccountAccessResponse(int version, IBinder accessorBinder, ConnectionResult connectionResult, boolean primaryFlag, boolean secondaryFlag) {
        this.version = version;
        this.accessorBinder = accessorBinder;
        this.connectionResult = connectionResult;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null argument skips every check and falls through to the final return false.
        if (obj != null) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AccountAccessResponse)) {
                return false;
            }
            AccountAccessResponse other = (AccountAccessResponse) obj;
            // Version and both flags are never compared, so responses that differ only in those
            // count as equal.
            if (!this.connectionResult.equals(other.connectionResult)) {
                return false;
            }
            // Compare the account accessors wrapped by both binders.
            AccountAccessor otherAccessor = null;
            IBinder binder = this.accessorBinder;
            AccountAccessor accessor;
            if (binder == null) {
                accessor = null;
            } else {
                // queryLocalInterface returns the in-process object when the binder is local to
                // this process; otherwise a proxy is built around the binder, so a remote accessor
                // is compared through that wrapper.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                accessor = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface
                        : new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
            }
            IBinder otherBinder = other.accessorBinder;
            if (otherBinder != null) {
                IInterface localInterface = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                otherAccessor = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface
                        : new AccountAccessorProxy(otherBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
            }
            // accessor stays null when this binder is null, and otherAccessor stays null when the
            // other binder is.
            return Util.equal(accessor, otherAccessor);
        }
        return false;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The ids below must stay in step with case 2 of TypedParcelCreator; start from
        // beginObject is handed to finishObject once every field is written.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeBinder(parcel, 2, this.accessorBinder);
        ParcelWriter.writeParcelable(parcel, 3, this.connectionResult, flags);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.primaryFlag ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.secondaryFlag ? 1 : 0);
        ParcelWriter.finishObject(parcel, start);
    }
}
