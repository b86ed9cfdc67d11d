/*
 * A plain Parcelable pair of an int code and a string payload; writeToParcel puts the code, then
 * the payload, and CREATOR reads them back in that same order, so the two sides must change
 * together.
 */
package service;

import android.os.Parcel;
import android.os.Parcelable;

/** A request sent to the service in a one-way call: a code and its payload text. */
public final class RequestData implements Parcelable {
    public static final Parcelable.Creator<RequestData> CREATOR = new Parcelable.Creator<RequestData>() {
        @Override
        public RequestData createFromParcel(Parcel parcel) {
            // Read before the string, to match the order writeToParcel wrote them in.
            int code = parcel.readInt();
            return new RequestData(code, parcel.readString());
        }

        @Override
        public RequestData[] newArray(int size) {
            return new RequestData[size];
        }
    };

    public final int code;
    public final String payload;

    public RequestData(int code, String payload) {
        this.code = code;
        this.payload = payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(code);
        parcel.writeString(payload);
    }
}
