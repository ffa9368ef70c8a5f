/*
 * Rebuilds a zzmx object from a Parcel written in the SafeParcelable layout. The header gives the
 * offset where the object ends, and each field is then read by its id into two strings and an
 * ActionCodeSettings. These are passed to the zzmx constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzmx;
import com.google.firebase.auth.ActionCodeSettings;

public final class ActionCodeSettingsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String secondString = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ActionCodeSettings actionCodeSettings = null;
        String firstString = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    actionCodeSettings = SafeParcelReader.createParcelable(parcel, header, ActionCodeSettings.CREATOR);
                    break;
                case 3:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Field ids other than 1 to 3 are skipped by their stored length, so extra
                    // fields don't stop reading; any field that is absent stays null.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzmx(firstString, actionCodeSettings, secondString);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzmx[size];
    }
}
