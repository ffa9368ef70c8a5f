/*
 * Rebuilds a zzmf from a Parcel in the SafeParcelable layout by reading a PhoneAuthCredential, a
 * verification id string and an SMS code string, then passing all three to the constructor.
 * newArray supplies typed zzmf arrays for the Parcel framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzmf;
import com.google.firebase.auth.PhoneAuthCredential;

public final class PhoneAuthCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the end offset of this object, which bounds the field loop
        // below.
        int header = SafeParcelReader.validateObjectHeader(parcel);
        PhoneAuthCredential phoneAuthCredential = null;
        String fromServiceVerificationId = null;
        String smsCode = null;

        // Fields may arrive in any order: ids 1 to 3 are stored, any other id is skipped, and a
        // field that is absent stays null.
        while (parcel.dataPosition() < header) {
            int id = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(id)) {
                case 1:
                    phoneAuthCredential = SafeParcelReader.createParcelable(parcel, id, PhoneAuthCredential.CREATOR);
                    break;
                case 2:
                    fromServiceVerificationId = SafeParcelReader.createString(parcel, id);
                    break;
                case 3:
                    smsCode = SafeParcelReader.createString(parcel, id);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, id);
                    break;
            }
        }

        // Throws if reading did not stop exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, header);

        return new zzmf(phoneAuthCredential, fromServiceVerificationId, smsCode);
    }

    @Override
    public final Object[] newArray(int paramInt) {
        return new zzmf[paramInt];
    }
}
