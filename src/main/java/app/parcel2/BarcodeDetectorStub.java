package app.parcel2;

import android.os.IBinder;

/** Client side of a detector that the barcode detector service returned. */
public final class BarcodeDetectorStub extends binder.RemoteProxy {
    public BarcodeDetectorStub(IBinder iBinder, String descriptor, int kind) {
        super(iBinder, descriptor, kind);
    }
}
