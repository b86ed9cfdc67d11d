package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedParcelCreator;

/**
 * Type 10 of TypedParcelCreator. It carries one parcelable and reads it back itself, without a
 * safe-parcel header.
 */
public class ParcelImpl implements Parcelable {
    public static final Parcelable.Creator<ParcelImpl> CREATOR = new TypedParcelCreator(10);
    public final Parcelable value;

    public ParcelImpl(Parcelable value) {
        this.value = value;
    }

    public ParcelImpl(Parcel parcel) {
        this.value = parcel.readParcelable(ParcelImpl.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(value, flags);
    }
}
