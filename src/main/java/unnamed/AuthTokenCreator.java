package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzmj;

public final class AuthTokenCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new zzmj[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.b(parcel);
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.a(parcel);
            if (SafeParcelReader.a(header) != 1) {
                SafeParcelReader.D(parcel, header);
            } else {
                str = SafeParcelReader.n(parcel, header);
            }
        }
        SafeParcelReader.q(parcel, end);
        return new zzmj(str);
    }
}
