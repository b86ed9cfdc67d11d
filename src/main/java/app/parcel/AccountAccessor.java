package app.parcel;

import android.os.IInterface;

/** An account accessor behind a binder; AccountAccessResponse compares two of them. */
public interface AccountAccessor extends IInterface {
}
