/*
 * Receives the service's status answer over Binder and settles a task with it. onTransact reads a
 * presence-prefixed Status through Parcels.readParcelable. complete then settles the task's future
 * either with the preset result or with an IllegalStateException naming the code.
 */
package location;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import tasks.TaskCompletion;

/**
 * The status callback of a callback-style registration (transaction 88). The service calls code 1
 * with a Status: success completes task with result, anything else fails it.
 */
public class ResultCallback extends Binder {
    public static final String DESCRIPTOR = "location.IStatusCallback";

    public final Object result;
    public final TaskCompletion task;

    public ResultCallback(Object result, TaskCompletion task) {
        this.result = result;
        this.task = task;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any other code goes to Binder's default handling.
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        // Rejects a parcel that was not written for this interface descriptor.
        data.enforceInterface(DESCRIPTOR);
        complete(task, Parcels.readParcelable(data, Status.CREATOR), result);
        return true;
    }

    static void complete(TaskCompletion task, Status status, Object result) {
        // Only status 0 counts as success; a status of 8, for example, fails the task with the
        // message "Service answered status 8".
        if (status.statusCode == 0) {
            task.task.complete(result);
        } else {
            task.task.completeExceptionally(new IllegalStateException("Service answered status " + status.statusCode));
        }
    }
}
