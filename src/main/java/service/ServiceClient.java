package service;

import android.os.IInterface;

/** A client connected to a service; getService is the proxy its calls go through. */
public class ServiceClient {
    private final IInterface service;

    public ServiceClient(IInterface service) {
        this.service = service;
    }

    public IInterface getService() {
        return service;
    }
}
