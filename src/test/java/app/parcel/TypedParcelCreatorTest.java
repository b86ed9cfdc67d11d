/*
 * Round-trips the parcel types served by TypedParcelCreator through their CREATORs with
 * ParcelTestUtil.roundTrip, which also asserts that the read ends where the write did. It reads
 * empty objects with readEmpty to pin the default each reader sets for an absent field. Beyond
 * plain round trips, it checks the equality rule of AccountAccessResponse, a zero-size int array
 * field, the StatusResponse fallback for an unknown type, and location parameters nested three
 * levels deep.
 */
package app.parcel;

import static app.parcel.ParcelTestUtil.readEmpty;
import static app.parcel.ParcelTestUtil.roundTrip;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import java.util.Arrays;

import app.parcel2.ParcelWriter;
import common.ConnectionResult;
import common.Feature;
import location.ClientInfoParams;
import location.LocationCallbackParams;
import location.LocationRequestParams;
import location.LocationUpdateRequest;
import location.StatusResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import service.PendingIntentResponse;
import service.ResolveRequest;
import service.ResponseFlags;

/** The types of TypedParcelCreator through their CREATORs, and response equality. */
@RunWith(RobolectricTestRunner.class)
public class TypedParcelCreatorTest {

    /** A binder whose accessor lives in this process, so queryLocalInterface finds it. */
    private static Binder localAccessor() {
        Binder binder = new Binder();
        // attachInterface makes queryLocalInterface with this descriptor return the lambda, and
        // the lambda returns the binder it sits on, so a reader in this process can get from the
        // binder to the accessor and back.
        binder.attachInterface((AccountAccessor) () -> binder, "com.google.android.gms.common.internal.IAccountAccessor");
        return binder;
    }

    @Test
    public void signInRequestAndAccessResponseRoundTripAndCompare() {
        // Account compares by name and type, so the read copy equals this one.
        Account account = new Account("ann", "example.type");
        AccountSignInRequest request = roundTrip(new AccountSignInRequest(2, account, 17, new GoogleSignInAccount()),
                AccountSignInRequest.CREATOR);
        assertEquals(Arrays.asList(2, account, 17), Arrays.asList(request.version, request.account, request.requestId));

        Binder accessor = localAccessor();
        // Version 1, result code 4, the primary flag set and the secondary flag clear.
        AccountAccessResponse response = new AccountAccessResponse(1, accessor, new ConnectionResult(4), true, false);
        AccountAccessResponse read = roundTrip(response, AccountAccessResponse.CREATOR);
        // Equality after the round trip needs the accessor to read back as the same binder and the
        // result as an equal ConnectionResult.
        assertEquals(response, read);
        assertTrue(read.primaryFlag);
        assertFalse(read.secondaryFlag);

        // Equality takes the result and the accessor, not the version or the flags.
        assertNotEquals(response, new AccountAccessResponse(1, accessor, new ConnectionResult(5), true, false));
        // A fresh binder with the same descriptor still makes the responses unequal, so the
        // accessor is compared as an object, not by its interface.
        assertNotEquals(response, new AccountAccessResponse(1, localAccessor(), new ConnectionResult(4), true, false));
        // Versions 1 and 3 differ and so do both flags, yet with null accessors and equal results
        // the two responses are equal.
        assertEquals(new AccountAccessResponse(1, null, new ConnectionResult(0), false, false),
                new AccountAccessResponse(3, null, new ConnectionResult(0), true, true));
    }

    @Test
    public void clientParamsRoundTripAndTakeDefaults() {
        Binder callback = new Binder();
        Bundle extras = new Bundle();
        extras.putString("key", "value");
        Account account = new Account("ann", "example.type");
        // The fourteen arguments are version, pid, uid, package, callback, scopes, extras,
        // account, features, a null, connectionless, API version, requireAccount and attribution
        // tag.
        GmsClientParams read = roundTrip(new GmsClientParams(6, 100, 200, "pkg", callback, new Scope[] {new Scope()},
                extras, account, new Feature[] {new Feature("f", 2)}, null, true, 31, true, "tag"), GmsClientParams.CREATOR);
        // Scopes are checked by their length, extras by one key and features by the first name,
        // not by identity.
        assertEquals(Arrays.asList(6, 100, 200, "pkg", callback, 1, "value", account, "f", true, 31, true, "tag"),
                Arrays.asList(read.version, read.callingPid, read.callingUid, read.packageName, read.callback,
                        read.scopes.length, read.extras.getString("key"), read.account, read.features[0].name,
                        read.connectionless, read.apiVersion, read.requireAccount, read.attributionTag));
        // Field 11 was left out, and field 10 does not stand in for it.
        assertSame(GmsClientParams.defaultFeatures, read.optionalFeatures);

        // With no fields present, the readers put the shared default arrays in place, which are
        // compared by identity, and give extras an empty bundle rather than null.
        GmsClientParams empty = readEmpty(GmsClientParams.CREATOR);
        assertSame(GmsClientParams.defaultScopes, empty.scopes);
        assertSame(GmsClientParams.defaultFeatures, empty.features);
        assertTrue(empty.extras.isEmpty());
    }

    @Test
    public void recordAndNestedAccountParamsRoundTrip() {
        // The seventh value is null and comes back null, and the eighth and ninth values are not
        // shifted.
        InvocationRecord record = roundTrip(new InvocationRecord(1, 2, 3, 4L, 5L, "six", null, 8, 9), InvocationRecord.CREATOR);
        assertEquals(Arrays.asList(1, 2, 3, 4L, 5L, "six", null, 8, 9), Arrays.asList(record.first, record.second,
                record.third, record.fourth, record.fifth, record.sixth, record.seventh, record.eighth, record.ninth));
        InvocationRecord emptyRecord = readEmpty(InvocationRecord.CREATOR);
        // An absent ninth field reads as -1, not 0.
        assertEquals(-1, emptyRecord.ninth);

        ConnectionParams params = new ConnectionParams();
        params.code = 7;
        // ConnectionParams holds ValidateAccountParams, which holds ServiceStateParams, so
        // roundTrip's end check covers both inner sizes.
        params.accountParams = new ValidateAccountParams(new ServiceStateParams(1, true, false, 10, 20), true, false,
                new int[] {4, 5}, 2, null);
        ConnectionParams read = roundTrip(params, ConnectionParams.CREATOR);
        assertEquals(7, read.code);
        ValidateAccountParams account = read.accountParams;
        assertArrayEquals(new int[] {4, 5}, account.firstIds);
        ServiceStateParams state = account.serviceState;
        assertEquals(Arrays.asList(1, true, false, 10, 20),
                Arrays.asList(state.version, state.firstFlag, state.secondFlag, state.firstNumber, state.secondNumber));

        // An int array field of size 0 reads as null, and the next field follows directly.
        Parcel parcel = Parcel.obtain();
        // Builds a ValidateAccountParams parcel by hand: field 4 with a stated size of 0 and no
        // body, then field 5 with size 4 and the int 9.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 4, 0);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(9);
        ParcelWriter.finishObject(parcel, start);
        parcel.setDataPosition(0);
        ValidateAccountParams sized = ValidateAccountParams.CREATOR.createFromParcel(parcel);
        assertNull(sized.firstIds);
        // count is field 5, and 9 lands there only if nothing was consumed for field 4.
        assertEquals(9, sized.count);
        parcel.recycle();
    }

    @Test
    public void serviceResponsesDefaultStatusResponseAndParcelImplRoundTrip() {
        ResolveRequest resolve = roundTrip(new ResolveRequest(7, true), ResolveRequest.CREATOR);
        assertEquals(7, resolve.code);
        assertTrue(resolve.flag);
        ResponseFlags flags = roundTrip(new ResponseFlags(9, true), ResponseFlags.CREATOR);
        assertEquals(9, flags.code);
        assertTrue(flags.flag);
        // Request code 3 and the action act make a concrete PendingIntent to send through the
        // parcel.
        PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 3,
                new Intent("act"), PendingIntent.FLAG_IMMUTABLE);
        PendingIntentResponse response = roundTrip(new PendingIntentResponse(intent), PendingIntentResponse.CREATOR);
        assertEquals(intent, response.pendingIntent);

        // Any type outside 0 to 14 reads a StatusResponse.
        TypedParcelCreator other = new TypedParcelCreator(42);
        // Status code 8 comes through the fallback reader intact.
        StatusResponse status = roundTrip(new StatusResponse(new Status(8)), other);
        assertEquals(8, status.status.statusCode);
        // newArray falls back the same way, to a StatusResponse array.
        assertTrue(other.newArray(2) instanceof StatusResponse[]);

        // ParcelImpl and its CREATOR come from the versionedparcelable library, and the wrapped
        // Feature comes back with its name.
        ParcelImpl parcelImpl = roundTrip(new ParcelImpl(new Feature("wrapped", 4)), ParcelImpl.CREATOR);
        assertEquals("wrapped", ((Feature) parcelImpl.value).name);
    }

    @Test
    public void locationParamsRoundTripWithDefaultsAndNesting() {
        // Three nested fields are null, yet the code and tag still come back, so the reader steps
        // past the null nested fields.
        LocationUpdateRequest update = roundTrip(new LocationUpdateRequest(2, null, null, null, "t"), LocationUpdateRequest.CREATOR);
        assertEquals(2, update.code);
        assertEquals("t", update.tag);

        ClientInfoParams parent = new ClientInfoParams(1, "p", null, null, null, null);
        // client names parent as its sixth argument, so the request nests a client chain two deep
        // under the callback params.
        ClientInfoParams client = new ClientInfoParams(5, "a", "b", "c", null, parent);
        // The alternating flags catch a reader that shifts them by one position.
        LocationRequestParams request = new LocationRequestParams(new LocationRequest(), Arrays.asList(client),
                true, false, true, false, 60L);
        LocationCallbackParams params = roundTrip(new LocationCallbackParams(3, request, null, null, null, null, "tag"),
                LocationCallbackParams.CREATOR);
        assertEquals(3, params.code);
        assertEquals("tag", params.tag);
        LocationRequestParams readRequest = params.requestParams;
        assertEquals(60L, readRequest.limit);
        assertTrue(readRequest.firstFlag && readRequest.thirdFlag && !readRequest.secondFlag && !readRequest.fourthFlag);
        ClientInfoParams readClient = readRequest.clients.get(0);
        assertEquals(Arrays.asList(5, "a", "b", "c"),
                Arrays.asList(readClient.code, readClient.firstName, readClient.secondName, readClient.thirdName));
        // The parent comes back through the nested client, with its first name.
        assertEquals("p", readClient.parent.firstName);

        LocationRequestParams emptyRequest = readEmpty(LocationRequestParams.CREATOR);
        // An absent limit reads as Long.MAX_VALUE, not 0.
        assertEquals(Long.MAX_VALUE, emptyRequest.limit);
        LocationCallbackParams emptyParams = readEmpty(LocationCallbackParams.CREATOR);
        // An absent code reads as 1, not 0.
        assertEquals(1, emptyParams.code);
    }
}
