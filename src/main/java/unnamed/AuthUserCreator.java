/*
 * Rebuilds a zzof from a safe-parcel stream by reading field headers until the object's end. Field
 * 1 is a string, field 2 a typed list of zzwz, field 3 a nested zze, and any other id is skipped.
 * Any field that never appears stays null in the constructed object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzof;
import com.google.android.gms.internal.firebase_auth_api.zzwz;
import com.google.firebase.auth.zze;

import java.util.ArrayList;

public final class AuthUserCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new zzof[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute parcel position where this object stops; the loop and ensureAtEnd
        // both measure against it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        ArrayList arrayList = null;
        zze authInfo = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        authInfo = SafeParcelReader.createParcelable(parcel, header, zze.CREATOR);
                    }
                } else {
                    arrayList = SafeParcelReader.createTypedList(parcel, header, zzwz.CREATOR);
                }
            } else {
                str = SafeParcelReader.createString(parcel, header);
            }
        }
        // Fails unless reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzof(str, arrayList, authInfo);
    }
}
