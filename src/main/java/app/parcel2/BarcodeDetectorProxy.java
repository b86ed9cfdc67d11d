/*
 * Client-side binder call that sends a wrapped object and detector options in transaction 1, then
 * turns the binder in the reply into a detector object.
 */
package app.parcel2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BarcodeDetectorProxy extends binder.RemoteProxy implements BarcodeDetectorInterface {
    public final BarcodeDetectorStub initDetector(IBinder objectWrapper, BarcodeDetectorOptions barcodeDetectorOptions) throws RemoteException {
        Parcel data = obtainData();
        data.writeStrongBinder(objectWrapper);
        // The 1 marks the options as present ahead of their parcel form, so barcodeDetectorOptions
        // must be non-null.
        data.writeInt(1);
        barcodeDetectorOptions.writeToParcel(data, 0);
        Parcel reply = transact(data, 1);
        IBinder binder = reply.readStrongBinder();
        BarcodeDetectorStub barcodeDetectorStub = null;
        if (binder != null) {
            // A null reply binder gives null; a same-process binder is used as is, any other is
            // wrapped in a new stub with kind 3.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            if (localInterface instanceof BarcodeDetectorStub) {
                barcodeDetectorStub = (BarcodeDetectorStub) localInterface;
            } else {
                barcodeDetectorStub = new BarcodeDetectorStub(binder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector", 3);
            }
        }
        reply.recycle();
        return barcodeDetectorStub;
    }

    public BarcodeDetectorProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
