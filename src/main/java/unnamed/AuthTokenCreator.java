/*
 * Rebuilds a zzmj from a safe-parcel stream. It reads only field 1, as a string, and skips every
 * other field id. It passes that string to the constructor, or null when field 1 never appears.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzmj;

public final class AuthTokenCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new zzmj[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        // A repeated field 1 overwrites the string read earlier.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                str = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzmj(str);
    }
}
