package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.safetynet.zza;

public final class SafetyNetResponseCreator
        implements Parcelable.Creator
{
    public final Object createFromParcel(Parcel parcel)
    {
        int i = ParcelReader.validateHeader(parcel);
        String str = null;

        while (parcel.dataPosition() < i) {
            int k = ParcelReader.readHeader(parcel);

            if (ParcelReader.getFieldId(k) != 2)
                ParcelReader.skipField(parcel, k);
            else
                str = ParcelReader.readString(parcel, k);
        }

        ParcelReader.ensureAtEnd(parcel, i);

        return new zza(str);
    }


    public final Object[] newArray(int i)
    {
        return new zza[i];
    }
}
