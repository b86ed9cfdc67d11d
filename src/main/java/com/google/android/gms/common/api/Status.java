/*
 * Parcels a status code as a safe-parcel object holding one int field with id 1. Reading walks the
 * fields up to the object's end, keeps field 1 and skips any others. A missing field leaves the
 * code at 0, and a repeated one keeps the last value read.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelReader;
import app.parcel2.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

/** The status code of a finished call. */
public final class Status extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            int statusCode = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Casting to char keeps only the header's low 16 bits, and those are compared with
                // field id 1.
                if ((char) header == 1) {
                    statusCode = ParcelReader.readIntValue(parcel, header);
                } else {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
            ParcelReader.checkEnd(parcel, end);
            return new Status(statusCode);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        // Writes the header for field 1; createFromParcel matches it by its low 16 bits before
        // reading the int.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(statusCode);
        ParcelWriter.finishObject(parcel, start);
    }
}
