/*
 * Carries a sign-in request as a safe-parcelable value: a version, an account, a request id and a
 * signed-in account. writeToParcel writes them under ids 1 to 4, and CREATOR, type 1 of
 * TypedParcelCreator, reads the same ids back, so an id changed here must change there too.
 */
package app.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.parcel2.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

public final class AccountSignInRequest extends AbstractSafeParcelable {
    public final int version;

    public final Account account;

    public final int requestId;

    public final GoogleSignInAccount signInAccount;

    public static final Parcelable.Creator<AccountSignInRequest> CREATOR = new TypedParcelCreator(1);

    public AccountSignInRequest(int version, Account account, int requestId, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.requestId = requestId;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        // Account and signInAccount are written as nested parcelables with the caller's flags.
        ParcelWriter.writeParcelable(parcel, 2, this.account, flags);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.requestId);
        ParcelWriter.writeParcelable(parcel, 4, this.signInAccount, flags);
        ParcelWriter.finishObject(parcel, start);
    }
}
