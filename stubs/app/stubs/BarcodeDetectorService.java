/*
 * Stand-in for the barcode detector service, which runs in another process on a device. It
 * replaces that service's binder for BarcodeDetectorProxy: it answers initDetector's transaction
 * (code 1) by reading what the proxy wrote and handing back a detector binder made from the options
 * it read.
 */
package app.stubs;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.parcel2.BarcodeDetectorOptions;

public final class BarcodeDetectorService extends Binder {
    /** The interface token the service expects ahead of every call. */
    public static final String DESCRIPTOR = "app.stubs.BarcodeDetectorService";

    /** A detector made for one initDetector call: the options and context wrapper it was given. */
    public static final class Detector extends Binder {
        public final int format;
        public final boolean inverted;
        public final IBinder objectWrapper;

        Detector(BarcodeDetectorOptions options, IBinder objectWrapper) {
            this.format = options.format;
            this.inverted = options.inverted;
            this.objectWrapper = objectWrapper;
        }
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        IBinder objectWrapper = data.readStrongBinder();
        // The proxy always sends options, behind the marker 1.
        data.readInt();
        BarcodeDetectorOptions options = BarcodeDetectorOptions.CREATOR.createFromParcel(data);
        reply.writeNoException();
        // Without a context wrapper to build on, there is no detector to give.
        reply.writeStrongBinder(objectWrapper == null ? null : new Detector(options, objectWrapper));
        return true;
    }
}
