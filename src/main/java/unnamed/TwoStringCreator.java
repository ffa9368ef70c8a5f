package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zznx;

public final class TwoStringCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String second = null;
        int end = ParcelFieldReader.beginObject(parcel);
        String first = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelFieldReader.readHeader(parcel);
            switch (ParcelFieldReader.getFieldId(header)) {
                case 1:
                    first = ParcelFieldReader.readString(parcel, header);
                    break;
                case 2:
                    second = ParcelFieldReader.readString(parcel, header);
                    break;
                default:
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelFieldReader.finishObject(parcel, end);
        return new zznx(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zznx[size];
    }
}
