/*
 * Carries a connection outcome as one int status code inside a Parcel object. The creator walks
 * field headers until the position reaches the end that readHeader reports, keeps field 1 and
 * skips every other id, then builds the result after checkEnd. writeToParcel emits only field 1.
 * Equality and hash both come from the code alone, so two results with the same code are
 * interchangeable as map keys.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelReader;
import app.parcel2.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

/** The outcome of a connection, as a status code; equal when the codes are. */
public final class ConnectionResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            // Stays 0 when the parcel carries no field 1.
            int statusCode = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Casting to char keeps the header's low 16 bits, which hold the field id; the
                // full header still goes to the reader.
                if ((char) header == 1) {
                    statusCode = ParcelReader.readIntValue(parcel, header);
                } else {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
            ParcelReader.checkEnd(parcel, end);
            return new ConnectionResult(statusCode);
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };
    public final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ConnectionResult && ((ConnectionResult) obj).statusCode == statusCode;
    }

    @Override
    public int hashCode() {
        return statusCode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        // The size argument 4 matches the int written next.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(statusCode);
        ParcelWriter.finishObject(parcel, start);
    }
}
