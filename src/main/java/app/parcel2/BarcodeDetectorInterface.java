package app.parcel2;

import android.os.IBinder;
import android.os.RemoteException;

/** The barcode detector service: hands out a detector for the given options. */
public interface BarcodeDetectorInterface {
    BarcodeDetectorStub initDetector(IBinder objectWrapper, BarcodeDetectorOptions barcodeDetectorOptions) throws RemoteException;
}
