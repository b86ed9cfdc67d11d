package app.parcel;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelWriter;

/** Write, rewind, read back through the program's creator; the read must end where the write did. */
public final class ParcelTestUtil {

    @SuppressWarnings("unchecked")
    public static <T> T roundTrip(Parcelable value, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        int end = parcel.dataPosition();
        parcel.setDataPosition(0);
        T read = (T) creator.createFromParcel(parcel);
        assertEquals(end, parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    /** An object holding no fields, so every field keeps its default. */
    @SuppressWarnings("unchecked")
    static <T> T readEmpty(Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        ParcelWriter.finishObject(parcel, ParcelWriter.beginObject(parcel, 20293));
        parcel.setDataPosition(0);
        T read = (T) creator.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }
}
