/*
 * Reads Android Parcel fields written in the safe-parcel layout. A caller first calls
 * validateObjectHeader to get the end position of the object. It then loops: readHeader, switch on
 * getFieldId, then the matching read or create method, or skipUnknownField. It finishes with
 * ensureAtEnd. Every reader consumes the size before the payload, so the parcel position always
 * moves past the whole field.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * Reads safe-parcel fields: each field starts with an int header holding the field id in the low
 * 16 bits and the size in the high 16 bits (0xffff: the size follows as an int).
 */
public final class SafeParcelReader {
    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        return header & 0xffff;
    }

    public static int readSize(Parcel parcel, int header) {
        // Example: header 0x00080003 is field 3 with size 8. Header 0xffff0003 means the size is
        // the next int in the parcel, which this call consumes, so it must run exactly once per
        // header, right after readHeader.
        return (header & 0xffff0000) != 0xffff0000 ? (header >> 16) & 0xffff : parcel.readInt();
    }

    public static int validateObjectHeader(Parcel parcel) {
        int header = readHeader(parcel);
        int size = readSize(parcel, header);
        // start is taken after the size is read, so it points at the first byte of the object's
        // body.
        int start = parcel.dataPosition();
        if (getFieldId(header) != 20293) {
            throw new IllegalStateException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        // end < start catches a size so large that start + size wraps past Integer.MAX_VALUE; end
        // past dataSize means the declared body does not fit in the parcel.
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalStateException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        // Jumps over the payload without parsing it, so ids the caller does not handle are passed
        // over and the next header is read at the right place.
        parcel.setDataPosition(parcel.dataPosition() + readSize(parcel, header));
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            // Takes the end from validateObjectHeader; a position short of it or past it throws.
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }

    private static boolean isNull(Parcel parcel, int header) {
        // A size of 0 is how an absent value is encoded; the boxed readers and create methods
        // return null for it.
        return readSize(parcel, header) == 0;
    }

    public static int readInt(Parcel parcel, int header) {
        // The size is read only to move past an extended size int; the payload width is fixed by
        // the type read next.
        readSize(parcel, header);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readLong();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readInt() != 0;
    }

    public static Boolean readBooleanObject(Parcel parcel, int header) {
        return isNull(parcel, header) ? null : parcel.readInt() != 0;
    }

    public static Long readLongObject(Parcel parcel, int header) {
        return isNull(parcel, header) ? null : parcel.readLong();
    }

    public static Float readFloatObject(Parcel parcel, int header) {
        return isNull(parcel, header) ? null : parcel.readFloat();
    }

    public static Double readDoubleObject(Parcel parcel, int header) {
        return isNull(parcel, header) ? null : parcel.readDouble();
    }

    public static String createString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        // Jumping to start + size lands exactly after the declared field, whatever readString
        // consumed, so the next header lines up.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static ArrayList<String> createStringList(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> value = parcel.createStringArrayList();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }
}
