package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zznv;

public final class StringWrapperCreator
        implements Parcelable.Creator
{
    public final Object createFromParcel(Parcel parcel)
    {
        int i = ParcelReader.validateHeader(parcel);
        String str = null;

        while (parcel.dataPosition() < i) {
            int k = ParcelReader.readHeader(parcel);

            if (ParcelReader.getFieldId(k) != 1)
                ParcelReader.skipField(parcel, k);
            else
                str = ParcelReader.readString(parcel, k);
        }
        ParcelReader.ensureAtEnd(parcel, i);

        return new zznv(str);
    }

    public final Object[] newArray(int i)
    {
        return new zznv[i];
    }
}
