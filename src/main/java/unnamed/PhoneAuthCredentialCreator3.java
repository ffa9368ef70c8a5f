/*
 * Rebuilds a zzmr from a safe-parcel. It reads the object header, walks the fields until the end
 * offset, keeps a verification id string and a nested PhoneAuthCredential, and builds the result
 * from the two. newArray supplies the typed array that Parcelable.Creator requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzmr;
import com.google.firebase.auth.PhoneAuthCredential;

public final class PhoneAuthCredentialCreator3 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end offset of this object; fields are read until the parcel reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String verificationId = null;
        PhoneAuthCredential credential = null;
        // If a field id appears twice, the later value replaces the earlier one.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Field 1 is the verification id and field 2 the credential; other ids are skipped so
            // unknown fields do not break reading.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                // The nested credential is read by its own CREATOR from this field's bytes.
                credential = SafeParcelReader.createParcelable(parcel, header, PhoneAuthCredential.CREATOR);
                continue;
            }
            verificationId = SafeParcelReader.createString(parcel, header);
        }
        // Checks that reading stopped exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Fields absent from the parcel are passed as null.
        return new zzmr(verificationId, credential);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed as zzmr to match the objects createFromParcel returns.
        return new zzmr[size];
    }
}
