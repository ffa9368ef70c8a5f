/*
 * Writes and reads zzkl objects in the safe-parcel format as eight numbered fields: an int, a
 * string, a long, a boxed Long, a boxed Float, two more strings and a boxed Double. writeToParcel
 * and createFromParcel must keep the same field ids and types. The reader matches purely on field
 * id and passes the values to the zzkl constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzkl;

public final class MeasurementEventCreator implements Parcelable.Creator {
    /**
     * Method for writing an object to portable Android Parcel
     *
     * @param value object that is being written
     * @param out Parcel object we are writing into
     * @param flags Optional request flags
     */
    public static void writeToParcel(zzkl value, Parcel out, int flags) {
        // start must be handed to finishObjectHeader after the last field, so the object is closed
        // off for validateObjectHeader to find.
        int start = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeInt(out, 1, value.c);
        ParcelWriter.writeString(out, 2, value.d, false);
        ParcelWriter.writeLong(out, 3, value.e);
        ParcelWriter.writeLongObject(out, 4, value.f, false);
        // Field 5 never takes a value from the object; a null Float is always passed.
        ParcelWriter.writeFloatObject(out, 5, (Float) null, false);
        ParcelWriter.writeString(out, 6, value.g, false);
        ParcelWriter.writeString(out, 7, value.h, false);
        ParcelWriter.writeDoubleObject(out, 8, value.i, false);
        ParcelWriter.finishObjectHeader(out, start);
    }

    /**
     * Method for creating an array of zzkl
     *
     * @param size array size
     * @return new array
     */
    @Override
    public final Object[] newArray(int size) {
        return new zzkl[size];
    }

    /**
     * Method for constructing actual object instance from Portable Android Parcel
     *
     * @param in Parcel object to read from
     * @return Object read
     */
    @Override
    public final Object createFromParcel(Parcel in) {
        // When an id never appears, primitive fields default to 0 and boxed or string fields to
        // null. When an id repeats, the last value read is kept.
        int end = SafeParcelReader.validateObjectHeader(in);
        int i = 0;
        String str = null;
        Long l = null;
        Float f = null;
        String str6 = null;
        String str7 = null;
        Double d = null;
        long j = 0;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    i = SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    str = SafeParcelReader.createString(in, header);
                    break;
                case 3:
                    j = SafeParcelReader.readLong(in, header);
                    break;
                case 4:
                    l = SafeParcelReader.readLongObject(in, header);
                    break;
                case 5:
                    f = SafeParcelReader.readFloatObject(in, header);
                    break;
                case 6:
                    str6 = SafeParcelReader.createString(in, header);
                    break;
                case 7:
                    str7 = SafeParcelReader.createString(in, header);
                    break;
                case 8:
                    d = SafeParcelReader.readDoubleObject(in, header);
                    break;
                default:
                    //Descartar item en otro caso
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Rejects the object if reading did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(in, end);
        // Argument order follows field ids 1 to 8, so j, the long from field 3, comes third.
        return new zzkl(i, str, j, l, f, str6, str7, d);
    }
}
