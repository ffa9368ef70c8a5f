/*
 * Rebuilds a zai from a safe-parcel. It reads fields by id up to the object's end position, keeps
 * field 1 as an int version code and field 2 as a ResolveAccountRequest, and builds the result
 * from both.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.signin.internal.zai;

public final class SignInResponseCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int versionCode = 0;
        ResolveAccountRequest request = null;
        // validateObjectHeader reads the object header and returns the position where this
        // object's data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    request = SafeParcelReader.createParcelable(parcel, header, ResolveAccountRequest.CREATOR);
                    break;
                default:
                    // Fields with any other id are stepped over, so extra fields do not stop the
                    // read; a missing field leaves 0 or null.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the reads did not finish exactly at the end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zai(versionCode, request);
    }

    @Override
    public Object[] newArray(int i) {
        return new zai[i];
    }
}
