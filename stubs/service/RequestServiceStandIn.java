/*
 * Stand-in for the service TypedDelegate.accept (kind 22) calls, which on a device runs in another
 * process and is reached through its binder; tests hand this Binder to a RemoteProxy in its place.
 * Like the service, it reads the one-way transaction 1 (interface token, status callback binder,
 * RequestData), keeps the request, and answers through the callback binder with a Status: success
 * for a request with a payload, an error status for a request without one.
 */
package service;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import location.Parcels;

public class RequestServiceStandIn extends Binder {
    public static final String DESCRIPTOR = "service.IRequestService";
    static final int INVALID_REQUEST = 13;

    /** The requests accepted so far, in order. */
    public final List<RequestData> requests = new ArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        IBinder callback = data.readStrongBinder();
        RequestData request = Parcels.readParcelable(data, RequestData.CREATOR);
        Status status;
        if (request.payload == null) {
            status = new Status(INVALID_REQUEST);
        } else {
            requests.add(request);
            status = new Status(0);
        }
        Parcel answer = Parcel.obtain();
        try {
            answer.writeInterfaceToken(StatusCallback.DESCRIPTOR);
            Parcels.writeParcelable(answer, status);
            callback.transact(1, answer, null, IBinder.FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
        return true;
    }
}
