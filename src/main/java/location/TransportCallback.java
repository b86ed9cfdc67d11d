package location;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import tasks.TaskCompletion;

/**
 * The callback of a transport registration (transaction 59), sent along with transport. The
 * service calls code 1 with a StatusResponse, whose status completes or fails task.
 */
public class TransportCallback extends Binder {
    public static final String DESCRIPTOR = "location.ITransportCallback";

    public final TaskCompletion task;
    public final ListenerTransport transport;

    public TransportCallback(TaskCompletion task, ListenerTransport transport) {
        this.task = task;
        this.transport = transport;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        StatusResponse response = Parcels.readParcelable(data, StatusResponse.CREATOR);
        ResultCallback.complete(task, response.status, null);
        return true;
    }
}
