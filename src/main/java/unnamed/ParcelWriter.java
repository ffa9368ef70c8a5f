/*
 * Writes each field as a header int followed by its value. Fixed-size values use writeHeader.
 * Strings and whole objects, whose size is unknown in advance, use beginVariable and
 * finishVariable, which reserve a size int and fill it in afterwards. beginObjectHeader and
 * finishObjectHeader must be paired around all of an object's fields.
 */
package unnamed;

import android.os.Parcel;

/**
 * Writes safe-parcel fields in the layout {@link SafeParcelReader} reads.
 */
public final class ParcelWriter {
    private static void writeHeader(Parcel out, int id, int size) {
        // The id fills the low 16 bits and the size the high 16, so ids must fit in 16 bits; id 3
        // with size 8 gives 0x00080003. A size of 0xffff or more sets the high bits to 0xffff and
        // follows as a separate int.
        out.writeInt(size >= 0xffff ? 0xffff0000 | id : (size << 16) | id);
        if (size >= 0xffff) {
            out.writeInt(size);
        }
    }

    private static int beginVariable(Parcel out, int id) {
        // The 0 is a placeholder for the size; the returned position is just past it, where the
        // content starts.
        out.writeInt(0xffff0000 | id);
        out.writeInt(0);
        return out.dataPosition();
    }

    private static void finishVariable(Parcel out, int start) {
        int end = out.dataPosition();
        // Stepping back 4 bytes lands on the placeholder; the position is then restored so writing
        // continues after the content.
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    public static int beginObjectHeader(Parcel out) {
        return beginVariable(out, 20293);
    }

    public static void finishObjectHeader(Parcel out, int start) {
        finishVariable(out, start);
    }

    public static void writeInt(Parcel out, int id, int value) {
        writeHeader(out, id, 4);
        out.writeInt(value);
    }

    public static void writeLong(Parcel out, int id, long value) {
        writeHeader(out, id, 8);
        out.writeLong(value);
    }

    public static void writeLongObject(Parcel out, int id, Long value, boolean writeNull) {
        // A null with writeNull set writes a zero-size header, so the field is present but empty;
        // without writeNull the field is left out.
        if (value != null) {
            writeLong(out, id, value);
        } else if (writeNull) {
            writeHeader(out, id, 0);
        }
    }

    public static void writeFloatObject(Parcel out, int id, Float value, boolean writeNull) {
        if (value != null) {
            writeHeader(out, id, 4);
            out.writeFloat(value);
        } else if (writeNull) {
            writeHeader(out, id, 0);
        }
    }

    public static void writeDoubleObject(Parcel out, int id, Double value, boolean writeNull) {
        if (value != null) {
            writeHeader(out, id, 8);
            out.writeDouble(value);
        } else if (writeNull) {
            writeHeader(out, id, 0);
        }
    }

    public static void writeString(Parcel out, int id, String value, boolean writeNull) {
        if (value != null) {
            int start = beginVariable(out, id);
            out.writeString(value);
            finishVariable(out, start);
        } else if (writeNull) {
            writeHeader(out, id, 0);
        }
    }
}
