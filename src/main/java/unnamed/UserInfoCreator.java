/*
 * Rebuilds a zznj from a safe-parcel Parcel. validateObjectHeader gives the end position, and the
 * loop reads each field header up to that point, taking fields 1, 2 and 3 as strings and skipping
 * any other id. ensureAtEnd then checks that reading stopped at that end. Fields absent from the
 * parcel stay null in the constructor call, and newArray returns a typed zznj array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zznj;

public final class UserInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        String first = null;
        String second = null;
        String third = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    first = SafeParcelReader.createString(in, header);
                    break;
                case 2:
                    second = SafeParcelReader.createString(in, header);
                    break;
                case 3:
                    third = SafeParcelReader.createString(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new zznj(first, second, third);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zznj[size];
    }
}
