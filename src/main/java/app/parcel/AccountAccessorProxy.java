package app.parcel;

import android.os.IBinder;

import binder.RemoteProxy;

/** An AccountAccessor living in another process, reached through its binder. */
public final class AccountAccessorProxy extends RemoteProxy implements AccountAccessor {
    public AccountAccessorProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
