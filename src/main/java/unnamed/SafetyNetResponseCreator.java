/*
 * Parcelable creator that rebuilds a zza from a safe-parcel. It reads field 2 as a string, skips
 * every other field, and checks that it stopped exactly at the object's end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.safetynet.zza;

public final class SafetyNetResponseCreator
        implements Parcelable.Creator
{
    public final Object createFromParcel(Parcel parcel)
    {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;

        // Loops until the end position given by the header, so any fields that follow field 2 are
        // still consumed.
        while (parcel.dataPosition() < i) {
            int k = SafeParcelReader.readHeader(parcel);

            if (SafeParcelReader.getFieldId(k) != 2)
                SafeParcelReader.skipUnknownField(parcel, k);
            else
                str = SafeParcelReader.createString(parcel, k);
        }

        // Throws if the reader stopped short of or past the recorded end, so a malformed parcel is
        // rejected.
        SafeParcelReader.ensureAtEnd(parcel, i);

        return new zza(str);
    }


    public final Object[] newArray(int i)
    {
        return new zza[i];
    }
}
