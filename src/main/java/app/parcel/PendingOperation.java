/*
 * Holds one request made for a client: its id, extras, a cancel flag and a result that starts as
 * true. Subclasses decide readiness and take a ConnectionResult; release clears result and removes
 * the operation from the client's pending collection.
 */
package app.parcel;

import android.os.Bundle;

import common.ConnectionResult;

public abstract class PendingOperation {
    public boolean cancelled = false;
    public Boolean result;
    public final Client client;
    public final Client clientRef;
    public final int requestId;
    public final Bundle extras;

    public PendingOperation(Client client, int requestId, Bundle extras) {
        this.client = client;
        this.clientRef = client;
        this.result = true;
        this.requestId = requestId;
        this.extras = extras;
    }

    public abstract boolean isReady();

    public final void release() {
        synchronized (this) {
            this.result = null;
        }
        synchronized (clientRef.pending) {
            clientRef.pending.remove(this);
        }
    }

    public abstract void setResult(ConnectionResult connectionResult);
}
