/*
 * Rebuilds a zznb from a SafeParcel-format Parcel that carries one string under field id 1. Other
 * ids are skipped by their size, a missing id 1 leaves the value null, and a repeated id 1 keeps
 * the last value read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zznb;

public final class SingleStringCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zznb[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    value = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that the reads ended exactly at the object's end before the result is
        // constructed.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zznb(value);
    }
}
