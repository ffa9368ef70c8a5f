/*
 * Rebuilds a zzmn from a SafeParcel-encoded Parcel holding three string fields. Each header
 * carries a field id: 1 fills headline, 2 idToken and 3 emailLinkSignIn, and any other id is
 * skipped. Fields may therefore arrive in any order, and absent ones stay null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzmn;

public final class ParcelCreator implements Parcelable.Creator<zzmn> {
    @Override // android.os.Parcelable.Creator
    public final zzmn createFromParcel(Parcel in) {
        String idToken = null;
        // Reads the object header and returns the position where this object's data ends; the loop
        // stops there.
        int validate = SafeParcelReader.validateObjectHeader(in);
        String emailLinkSignIn = null;
        String headline = null;
        while (in.dataPosition() < validate) {
            int readHeader = SafeParcelReader.readHeader(in);
            int readInt = SafeParcelReader.getFieldId(readHeader);
            if (readInt != 1) {
                if (readInt != 2) {
                    if (readInt != 3) {
                        SafeParcelReader.skipUnknownField(in, readHeader);
                    } else {
                        emailLinkSignIn = SafeParcelReader.createString(in, readHeader);
                    }
                } else {
                    idToken = SafeParcelReader.createString(in, readHeader);
                }
            } else {
                headline = SafeParcelReader.createString(in, readHeader);
            }
        }
        // Fails if reading did not stop exactly at that end position.
        SafeParcelReader.ensureAtEnd(in, validate);
        return new zzmn(headline, idToken, emailLinkSignIn);
    }

    @Override // android.os.Parcelable.Creator
    public final zzmn[] newArray(int size) {
        return new zzmn[size];
    }
}
