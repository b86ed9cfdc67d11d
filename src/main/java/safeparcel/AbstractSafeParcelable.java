package safeparcel;

import android.os.Parcelable;

/** Base of the safe-parcel types: they describe no special contents. */
public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
