/*
 * Reads the safe-parcel layout back. A caller takes an object's end from readHeader, passes each
 * field header it reads to the matching method, and finally calls checkEnd. Every read method
 * first decodes the field's size from the header. The variable-length ones return null for a zero
 * size, and after reading they move to the field's start plus its size, so the next header is read
 * from the right place.
 */
package app.parcel2;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Reads what ParcelWriter writes. Each field read takes the field header already read. */
public final class ParcelReader {
    private ParcelReader() {
    }

    /** Reads an object header and returns the position where the object ends. */
    public static int readHeader(Parcel parcel) {
        // ParcelWriter writes every object header in long form, so the high half is 0xFFFF and
        // readSize takes the size from the next int.
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        return parcel.dataPosition() + size;
    }

    public static void checkEnd(Parcel parcel, int end) {
        // Any position other than exactly end, short of it or past it, means the fields read
        // disagree with the object's recorded size.
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    /** The byte length of the field: the high 16 bits, or the int that follows a long-form header. */
    public static int readSize(Parcel parcel, int header) {
        // A header whose top 16 bits are all ones is long form. ParcelWriter never writes a short
        // size of 0xFFFF or more, so the two forms cannot clash. For example, 0x00040002 gives
        // size 4, while 0xFFFF0002 takes the size from the following int.
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return (header >> 16) & 0xFFFF;
        }
        return parcel.readInt();
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Skipping by the decoded size keeps the reader aligned on the next header for ids it does
        // not handle.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int readIntValue(Parcel parcel, int header) {
        // The size is read only to consume the long-form size word when present; the value is then
        // read at its fixed width.
        readSize(parcel, header);
        return parcel.readInt();
    }

    public static long readLongValue(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readLong();
    }

    public static double readDoubleValue(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readDouble();
    }

    public static boolean readBooleanValue(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readInt() != 0;
    }

    public static String readStringValue(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        // Jumping to start + size, rather than stopping where readString stopped, keeps the
        // position on the next header.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String[] readStringArrayValue(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String[] value = parcel.createStringArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static byte[] readByteArrayValue(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T extends Parcelable> T readParcelableValue(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    /** An array of the type creator.newArray gives. */
    public static <T> T[] readTypedArrayValue(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return value;
    }
}
