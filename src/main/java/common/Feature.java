/*
 * Pairs a feature name with a long version and moves them through a Parcel as field 1 (string) and
 * field 2 (long). The creator reads fields in whatever order they arrive, up to the object's end,
 * skips ids it does not know, and builds the Feature only after checkEnd. writeToParcel always
 * writes both fields, name first.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelReader;
import app.parcel2.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

/** A named feature that a service offers, at a version. */
public final class Feature extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Feature> CREATOR = new Parcelable.Creator<Feature>() {
        @Override
        public Feature createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            // A field absent from the parcel leaves name null and version 0.
            String name = null;
            long version = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The low 16 bits of the header are the field id.
                char fieldId = (char) header;
                if (fieldId == 1) {
                    name = ParcelReader.readStringValue(parcel, header);
                } else if (fieldId == 2) {
                    version = ParcelReader.readLongValue(parcel, header);
                } else {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
            ParcelReader.checkEnd(parcel, end);
            return new Feature(name, version);
        }

        @Override
        public Feature[] newArray(int size) {
            return new Feature[size];
        }
    };
    public final String name;
    private final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    public long getVersion() {
        return version;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, name);
        // Size 8 matches the long written next.
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeLong(version);
        ParcelWriter.finishObject(parcel, start);
    }
}
