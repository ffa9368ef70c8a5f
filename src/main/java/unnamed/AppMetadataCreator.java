/*
 * Rebuilds a zzp object from a Parcel written in the SafeParcel layout. createFromParcel reads the
 * object header to learn where the object's data stops. It then walks the field headers up to that
 * position and stores each recognised field id in a local, whose starting value serves as the
 * default when the field is absent. After the loop it checks that reading stopped exactly at the
 * end, then passes every local to the zzp constructor. newArray supplies typed arrays for
 * parcelled arrays of the same type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzp;

import java.util.ArrayList;

public final class AppMetadataCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        // The array is typed as zzp[] so callers can cast it to that element type; its length i is
        // used as given.
        return new zzp[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // These locals hold the defaults for ids missing from the parcel. Most are null, zero or
        // false, but ids 9 and 16 default to true, id 25 to an empty string and id 11 to
        // -2147483648 (the int minimum widened to long). field21 is a Boolean, so its absence
        // stays visible as null.
        Boolean field21 = null;
        int field15 = 0;
        // end is the absolute data position where this object's payload stops; the loop below
        // reads fields only while the position is before it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        long field6 = 0;
        long field7 = 0;
        String field8 = null;
        boolean field9 = true;
        boolean field10 = false;
        long field13 = 0;
        String field12 = null;
        long field14 = 0;
        long field22 = 0;
        boolean field16 = true;
        boolean field18 = false;
        String field19 = null;
        ArrayList<String> field23 = null;
        String field24 = null;
        String field25 = "";
        long field11 = -2147483648;
        while (parcel.dataPosition() < end) {
            // Each header packs a field id with size information, and the same header is passed to
            // the typed reader so it knows how much to consume.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    field2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    field9 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    field10 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    field11 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    field12 = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    field13 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 14:
                    field14 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 15:
                    field15 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    field16 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 18:
                    field18 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 19:
                    field19 = SafeParcelReader.createString(parcel, header);
                    break;
                case 21:
                    field21 = SafeParcelReader.readBooleanObject(parcel, header);
                    break;
                case 22:
                    field22 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 23:
                    field23 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 24:
                    field24 = SafeParcelReader.createString(parcel, header);
                    break;
                case 25:
                    field25 = SafeParcelReader.createString(parcel, header);
                    break;
                // Ids with no case, such as 1, 17 or 20, are skipped by their recorded size, so a
                // parcel carrying extra fields still parses and the loop stays aligned on the next
                // header.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that the reads finished exactly at end before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 2 to 25 in ascending order, leaving out the ids with no case;
        // if an id appears twice in the parcel, the later value wins because each case simply
        // overwrites its local.
        return new zzp(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25);
    }
}
