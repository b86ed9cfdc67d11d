package app.parcel;

import static app.parcel.ParcelTestUtil.roundTrip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import common.ConnectionResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job A1: AccountSignInRequest and AccountAccessResponse through a Parcel, and response equality. */
@RunWith(RobolectricTestRunner.class)
public class AccountParcelTest {

    /** An accessor living in this process, so queryLocalInterface finds it on its binder. */
    private static final class LocalAccessor extends Binder implements AccountAccessor {
        LocalAccessor() {
            attachInterface(this, "com.google.android.gms.common.internal.IAccountAccessor");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    @Test
    public void signInRequestAndAccessResponseRoundTripAndCompare() {
        Account account = new Account("ann", "example.type");
        AccountSignInRequest request = roundTrip(new AccountSignInRequest(2, account, 17, new GoogleSignInAccount()),
                AccountSignInRequest.CREATOR);
        assertEquals(2, request.version);
        assertEquals(account, request.account);
        assertEquals(17, request.requestId);
        assertNotNull(request.signInAccount);

        LocalAccessor accessor = new LocalAccessor();
        AccountAccessResponse response = new AccountAccessResponse(1, accessor, new ConnectionResult(4), true, false);
        AccountAccessResponse read = roundTrip(response, AccountAccessResponse.CREATOR);
        assertSame(accessor, read.accessorBinder);
        assertEquals(new ConnectionResult(4), read.connectionResult);
        assertEquals(true, read.primaryFlag);
        assertEquals(false, read.secondaryFlag);
        assertEquals(response, read);

        // A different result code or a different accessor makes the responses unequal; two
        // responses without accessors compare by their results alone.
        assertNotEquals(response, new AccountAccessResponse(1, accessor, new ConnectionResult(5), true, false));
        assertNotEquals(response, new AccountAccessResponse(1, new LocalAccessor(), new ConnectionResult(4), true, false));
        assertNotEquals(response, new AccountAccessResponse(1, null, new ConnectionResult(4), true, false));
        assertEquals(new AccountAccessResponse(1, null, new ConnectionResult(0), false, false),
                new AccountAccessResponse(3, null, new ConnectionResult(0), true, true));
    }
}
