/*
 * Stand-in for the location service, which on a device runs in another process and is reached
 * through its binder; tests hand this Binder to the client in its place. Like the service, it reads
 * transaction 88 (LocationListenerParams, LocationRequest, status callback binder) and 59
 * (LocationCallbackParams carrying the request, the transport and the transport callback binder),
 * registers the transport under the listener id, and answers through the callback binder the
 * transaction carries: a Status to the status callback, a StatusResponse to the transport callback.
 * A registration without a request, transport or listener id is answered with an error status.
 */
package app.stubs;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import location.LocationCallbackParams;
import location.LocationListenerParams;
import location.LocationRequestParams;
import location.LocationServiceProxy;
import location.Parcels;
import location.ResultCallback;
import location.StatusResponse;
import location.TransportCallback;

public final class LocationService extends Binder {
    private static final int INVALID_REQUEST = 13;

    /** Transaction codes in the order they arrived. */
    public final List<Integer> transactions = new ArrayList<>();
    /** Registered transports by listener id. */
    public final Map<String, IBinder> registrations = new HashMap<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 88: {
                data.enforceInterface(LocationServiceProxy.DESCRIPTOR);
                LocationListenerParams params = Parcels.readParcelable(data, LocationListenerParams.CREATOR);
                LocationRequest request = Parcels.readParcelable(data, LocationRequest.CREATOR);
                IBinder callback = data.readStrongBinder();
                Status status = register(code, params.listenerId, params.previous, params.transport, request);
                answer(callback, ResultCallback.DESCRIPTOR, status);
                break;
            }
            case 59: {
                data.enforceInterface(LocationServiceProxy.DESCRIPTOR);
                LocationCallbackParams params = Parcels.readParcelable(data, LocationCallbackParams.CREATOR);
                LocationRequestParams requestParams = params.requestParams;
                LocationRequest request = requestParams != null ? requestParams.locationRequest : null;
                Status status = register(code, params.tag, null, params.secondBinder, request);
                answer(params.thirdBinder, TransportCallback.DESCRIPTOR, new StatusResponse(status));
                break;
            }
            default:
                return super.onTransact(code, data, reply, flags);
        }
        reply.writeNoException();
        return true;
    }

    private Status register(int code, String listenerId, IBinder previous, IBinder transport, LocationRequest request) {
        transactions.add(code);
        if (listenerId == null || transport == null || request == null) {
            return new Status(INVALID_REQUEST);
        }
        if (previous != null) {
            registrations.values().remove(previous);
        }
        registrations.put(listenerId, transport);
        return new Status(0);
    }

    private static void answer(IBinder callback, String descriptor, Parcelable answer) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            Parcels.writeParcelable(data, answer);
            callback.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
