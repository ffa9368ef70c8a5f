/*
 * Parcelable creator that rebuilds a zzlv from a SafeParcel-encoded Parcel holding two optional
 * string fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzlv;

public final class StringPairCreator implements Parcelable.Creator<zzlv> {
    @Override
    public final zzlv createFromParcel(Parcel parcel) {
        String value = null;
        // The header gives the end position. The loop reads field headers up to it and skips ids
        // other than 1 and 2, and ensureAtEnd checks that the reads did not pass it.
        int validatePosition = SafeParcelReader.validateObjectHeader(parcel);
        String value2 = null;
        while (parcel.dataPosition() < validatePosition) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    value2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    value = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validatePosition);
        // Field 1 becomes the first constructor argument and field 2 the second; either one is
        // null if absent.
        return new zzlv(value2, value);
    }

    @Override
    public final zzlv[] newArray(int i) {
        return new zzlv[i];
    }
}
