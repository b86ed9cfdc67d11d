/*
 * Moves the five values through a Parcel. The creator loops over field headers until the position
 * reaches the object's end and dispatches on each field id. It builds the object only after
 * checkEnd, so any field may be absent and then keeps its default. writeToParcel writes all five
 * fields in ascending id order, which matches the creator's switch cases one to one.
 */
package location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelReader;
import app.parcel2.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

/**
 * The listener part of a callback-style registration (transaction 88): the transport being
 * replaced, the new transport, an optional pending intent and the listener id. Fields 1 to 5.
 */
public class LocationListenerParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LocationListenerParams> CREATOR = new Parcelable.Creator<LocationListenerParams>() {
        @Override
        public LocationListenerParams createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            // Defaults for fields the parcel lacks: 0 for the code and null for the rest.
            int code = 0;
            IBinder previous = null;
            IBinder transport = null;
            PendingIntent pendingIntent = null;
            String listenerId = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The switch uses the header's low 16 bits as the field id, while each reader is
                // handed the full header.
                switch ((char) header) {
                    case 1:
                        code = ParcelReader.readIntValue(parcel, header);
                        break;
                    case 2:
                        previous = ParcelReader.readBinder(parcel, header);
                        break;
                    case 3:
                        transport = ParcelReader.readBinder(parcel, header);
                        break;
                    case 4:
                        // The pending intent is rebuilt with the platform's own
                        // PendingIntent.CREATOR.
                        pendingIntent = ParcelReader.readParcelableValue(parcel, header, PendingIntent.CREATOR);
                        break;
                    case 5:
                        listenerId = ParcelReader.readStringValue(parcel, header);
                        break;
                    default:
                        // Unknown ids are skipped rather than rejected, so a writer that adds
                        // fields does not break this reader.
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.checkEnd(parcel, end);
            return new LocationListenerParams(code, previous, transport, pendingIntent, listenerId);
        }

        @Override
        public LocationListenerParams[] newArray(int size) {
            return new LocationListenerParams[size];
        }
    };

    public final int code;
    public final IBinder previous;
    public final IBinder transport;
    public final PendingIntent pendingIntent;
    public final String listenerId;

    public LocationListenerParams(int code, IBinder previous, IBinder transport, PendingIntent pendingIntent, String listenerId) {
        this.code = code;
        this.previous = previous;
        this.transport = transport;
        this.pendingIntent = pendingIntent;
        this.listenerId = listenerId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(code);
        ParcelWriter.writeBinder(parcel, 2, previous);
        ParcelWriter.writeBinder(parcel, 3, transport);
        // A null pendingIntent is handed straight to writeParcelable.
        ParcelWriter.writeParcelable(parcel, 4, pendingIntent, flags);
        ParcelWriter.writeString(parcel, 5, listenerId);
        ParcelWriter.finishObject(parcel, start);
    }
}
