/*
 * Parcels a signed-in account as an empty safe-parcel object. Writing puts out only the object
 * frame, and reading skips every field it meets up to the object's end.
 */
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelReader;
import app.parcel2.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

/**
 * A signed-in account. No caller reads a field of it, so its object is
 * written empty and read past.
 */
public final class GoogleSignInAccount extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                // The loop ends only if skipUnknownField moves the position past the field
                // described by the header int it was given.
                ParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            ParcelReader.checkEnd(parcel, end);
            return new GoogleSignInAccount();
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObject returns the start position that finishObject needs to close the object;
        // nothing is written between the two calls.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.finishObject(parcel, start);
    }
}
