/*
 * Rebuilds a zzlt object from a SafeParcel-encoded Parcel. It reads field headers until the
 * object's recorded end offset, keeps string fields 1 and 2, skips any other id, and then checks
 * that the position stopped exactly at that end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzlt;

public final class CredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel stay null and are passed to the constructor as null.
        String field1 = null;
        String field2 = null;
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
                default: {
                    // Unknown ids are skipped by their encoded size, so extra fields from a writer
                    // do not break reading.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }
        // Throws a parse exception if reading did not end exactly at the recorded offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzlt(field1, field2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzlt[size];
    }
}
