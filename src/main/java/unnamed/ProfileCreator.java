/*
 * Rebuilds a zznp object from a SafeParcel-encoded Parcel. It reads field headers until the
 * object's recorded end, storing five strings, one long and three booleans by field id and
 * skipping unknown ids. It then checks the final position and passes all nine values to the
 * constructor in field-id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zznp;

public final class ProfileCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for fields missing from the parcel are null for the strings, 0 for the long and
        // false for the booleans.
        String field1 = null;
        String field2 = null;
        String field3 = null;
        String field7 = null;
        String field8 = null;
        long field4 = 0L;
        boolean field5 = false;
        boolean field6 = false;
        boolean field9 = false;
        // Fields may arrive in any order, and a repeated id overwrites the value read earlier.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: {
                    field1 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 2: {
                    field2 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 3: {
                    field3 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 4: {
                    field4 = SafeParcelReader.readLong(parcel, header);
                    break;
                }
                case 5: {
                    field5 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 6: {
                    field6 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 7: {
                    field7 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 8: {
                    field8 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 9: {
                    field9 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                default: {
                    // Unknown ids are skipped by their encoded size, so extra fields from a writer
                    // do not break reading.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }
        // Throws a parse exception if reading did not stop exactly at the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 1 to 9, not the order the locals are declared in; for
        // example, the long from field 4 comes fourth.
        return new zznp(field1, field2, field3, field4, field5, field6, field7, field8, field9);
    }

    @Override
    public final Object[] newArray(int size) {
        // Lets the framework create typed arrays of zznp when it unparcels a collection.
        return new zznp[size];
    }
}
