/*
 * Parcelable creator that rebuilds a zznv from a safe-parcel by reading field 1 as a string and
 * skipping all others. If field 1 is missing, the wrapped string stays null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zznv;

public final class StringWrapperCreator
        implements Parcelable.Creator
{
    public final Object createFromParcel(Parcel parcel)
    {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;

        while (parcel.dataPosition() < i) {
            int k = SafeParcelReader.readHeader(parcel);

            if (SafeParcelReader.getFieldId(k) != 1)
                SafeParcelReader.skipUnknownField(parcel, k);
            else
                str = SafeParcelReader.createString(parcel, k);
        }
        // Confirms that the read position matches the object's recorded end, and throws if it does
        // not.
        SafeParcelReader.ensureAtEnd(parcel, i);

        return new zznv(str);
    }

    public final Object[] newArray(int i)
    {
        return new zznv[i];
    }
}
