package app.parcel;

import static app.parcel.ParcelTestUtil.readEmpty;
import static app.parcel.ParcelTestUtil.roundTrip;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import java.util.Arrays;
import java.util.Collections;

import app.parcel2.ParcelWriter;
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

/** Jobs A2 to A6: the types of TypedParcelCreator through their CREATORs. */
@RunWith(RobolectricTestRunner.class)
public class TypedParcelCreatorTest {

    @Test
    public void clientParamsRoundTripAndTakeDefaults() {
        Binder callback = new Binder();
        Bundle extras = new Bundle();
        extras.putString("key", "value");
        GmsClientParams params = new GmsClientParams(6, 100, 200, "pkg", callback, new Scope[] {new Scope()}, extras,
                new Account("ann", "example.type"), new Feature[] {new Feature("f", 2)}, null, true, 31, true, "tag");
        GmsClientParams read = roundTrip(params, GmsClientParams.CREATOR);
        assertEquals(6, read.version);
        assertEquals(100, read.callingPid);
        assertEquals(200, read.callingUid);
        assertEquals("pkg", read.packageName);
        assertSame(callback, read.callback);
        assertEquals(1, read.scopes.length);
        assertEquals("value", read.extras.getString("key"));
        assertEquals(params.account, read.account);
        assertEquals("f", read.features[0].name);
        assertEquals(2L, read.features[0].getVersion());
        // Field 11 was left out, and field 10 does not stand in for it.
        assertSame(GmsClientParams.defaultFeatures, read.optionalFeatures);
        assertTrue(read.connectionless);
        assertEquals(31, read.apiVersion);
        assertTrue(read.requireAccount);
        assertEquals("tag", read.attributionTag);

        GmsClientParams empty = (GmsClientParams) readEmpty(GmsClientParams.CREATOR);
        assertSame(GmsClientParams.defaultScopes, empty.scopes);
        assertSame(GmsClientParams.defaultFeatures, empty.features);
        assertTrue(empty.extras.isEmpty());
        assertNull(empty.packageName);
        assertFalse(empty.connectionless);
    }

    @Test
    public void recordAndNestedAccountParamsRoundTrip() {
        InvocationRecord record = roundTrip(new InvocationRecord(1, 2, 3, 4L, 5L, "six", null, 8, 9), InvocationRecord.CREATOR);
        assertEquals(Arrays.asList(1, 2, 3, 4L, 5L, "six", null, 8, 9), Arrays.asList(record.first, record.second,
                record.third, record.fourth, record.fifth, record.sixth, record.seventh, record.eighth, record.ninth));
        assertEquals(-1, ((InvocationRecord) readEmpty(InvocationRecord.CREATOR)).ninth);

        ConnectionParams params = new ConnectionParams();
        params.code = 7;
        params.features = new Feature[] {new Feature("a", 1), new Feature("b", 3)};
        params.accountParams = new ValidateAccountParams(new ServiceStateParams(1, true, false, 10, 20), true, false,
                new int[] {4, 5}, 2, null);
        ConnectionParams read = roundTrip(params, ConnectionParams.CREATOR);
        assertEquals(7, read.code);
        assertNull(read.extras);
        assertEquals("b", read.features[1].name);
        ValidateAccountParams account = read.accountParams;
        assertTrue(account.firstFlag);
        assertArrayEquals(new int[] {4, 5}, account.firstIds);
        assertEquals(2, account.count);
        assertNull(account.secondIds);
        ServiceStateParams state = account.serviceState;
        assertEquals(Arrays.asList(1, true, false, 10, 20),
                Arrays.asList(state.version, state.firstFlag, state.secondFlag, state.firstNumber, state.secondNumber));

        // An int array field of size 0 reads as null, and the next field follows directly.
        Parcel parcel = Parcel.obtain();
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 4, 0);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(9);
        ParcelWriter.finishObject(parcel, start);
        parcel.setDataPosition(0);
        ValidateAccountParams sized = ValidateAccountParams.CREATOR.createFromParcel(parcel);
        assertNull(sized.firstIds);
        assertEquals(9, sized.count);
        parcel.recycle();
    }

    @Test
    public void serviceResponsesAndDefaultStatusResponseRoundTrip() {
        ResolveRequest resolve = roundTrip(new ResolveRequest(7, true), ResolveRequest.CREATOR);
        assertEquals(7, resolve.code);
        assertTrue(resolve.flag);
        ResponseFlags flags = roundTrip(new ResponseFlags(9, true), ResponseFlags.CREATOR);
        assertEquals(9, flags.code);
        assertTrue(flags.flag);
        PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 3,
                new Intent("act"), PendingIntent.FLAG_IMMUTABLE);
        assertEquals(intent, ((PendingIntentResponse) roundTrip(new PendingIntentResponse(intent),
                PendingIntentResponse.CREATOR)).pendingIntent);
        assertNull(((PendingIntentResponse) readEmpty(PendingIntentResponse.CREATOR)).pendingIntent);

        // Any type outside 0 to 14 reads a StatusResponse.
        TypedParcelCreator other = new TypedParcelCreator(42);
        StatusResponse status = roundTrip(new StatusResponse(new Status(8)), other);
        assertEquals(8, status.status.statusCode);
        assertTrue(other.newArray(2) instanceof StatusResponse[]);
    }

    @Test
    public void locationParamsRoundTripWithDefaultsAndNesting() {
        Binder first = new Binder();
        LocationUpdateRequest update = roundTrip(new LocationUpdateRequest(2, first, null, null, "t"), LocationUpdateRequest.CREATOR);
        assertEquals(2, update.code);
        assertSame(first, update.firstBinder);
        assertNull(update.secondBinder);
        assertEquals("t", update.tag);

        ClientInfoParams parent = new ClientInfoParams(1, "p", null, null, Collections.singletonList(new Feature("f", 1)), null);
        ClientInfoParams client = new ClientInfoParams(5, "a", "b", "c", null, parent);
        LocationRequestParams request = new LocationRequestParams(new LocationRequest(), Collections.singletonList(client),
                true, false, true, false, 60L);
        Binder callback = new Binder();
        LocationCallbackParams params = roundTrip(new LocationCallbackParams(3, request, null, null, null, callback, "tag"),
                LocationCallbackParams.CREATOR);
        assertEquals(3, params.code);
        assertSame(callback, params.thirdBinder);
        assertEquals("tag", params.tag);
        LocationRequestParams readRequest = params.requestParams;
        assertEquals(60L, readRequest.limit);
        assertTrue(readRequest.firstFlag && readRequest.thirdFlag && !readRequest.secondFlag && !readRequest.fourthFlag);
        ClientInfoParams readClient = readRequest.clients.get(0);
        assertEquals(Arrays.asList(5, "a", "b", "c"),
                Arrays.asList(readClient.code, readClient.firstName, readClient.secondName, readClient.thirdName));
        assertEquals("p", readClient.parent.firstName);
        assertEquals("f", readClient.parent.features.get(0).name);
        assertNull(readClient.parent.parent);

        LocationRequestParams emptyRequest = (LocationRequestParams) readEmpty(LocationRequestParams.CREATOR);
        assertEquals(Long.MAX_VALUE, emptyRequest.limit);
        assertNull(emptyRequest.clients);
        assertEquals(1, ((LocationCallbackParams) readEmpty(LocationCallbackParams.CREATOR)).code);
    }

    @Test
    public void parcelImplReadsWhatItWrote() {
        ParcelImpl read = roundTrip(new ParcelImpl(new Feature("wrapped", 4)), ParcelImpl.CREATOR);
        assertEquals("wrapped", ((Feature) read.value).name);
        assertEquals(4L, ((Feature) read.value).getVersion());
    }
}
