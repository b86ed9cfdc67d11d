package location;

import android.os.IBinder;

import binder.RemoteProxy;

/** Client side of the location service's binder. */
public class LocationServiceProxy extends RemoteProxy {
    public static final String DESCRIPTOR = "location.ILocationService";

    public LocationServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR, 0);
    }
}
