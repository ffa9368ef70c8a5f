/*
 * Parcelable creator that rebuilds a zznr from a SafeParcel-encoded Parcel by reading tagged
 * fields until the object's end position. Each field header carries an id from 1 to 9 that selects
 * which local receives the value. Fields never written keep their defaults of null, 0 or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zznr;
import com.google.firebase.auth.PhoneMultiFactorInfo;

public final class PhoneMultiFactorInfoCreator implements Parcelable.Creator<zznr> {
    @Override
    public final zznr createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute position where this object's data ends;
        // the loop must stop there.
        int validatePosition = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        long value = 0;
        boolean flag = false;
        boolean flag2 = false;
        String str2 = null;
        String str3 = null;
        boolean flag3 = false;
        String str4 = null;
        PhoneMultiFactorInfo phoneMultiFactorInfo = null;
        while (parcel.dataPosition() < validatePosition) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            // Field ids are matched no matter what order they appear in within the parcel.
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    phoneMultiFactorInfo = SafeParcelReader.createParcelable(parcel, readHeader, PhoneMultiFactorInfo.CREATOR);
                    break;
                case 2:
                    str4 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    str3 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 4:
                    value = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 5:
                    flag3 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 6:
                    flag2 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 7:
                    str2 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 8:
                    str = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 9:
                    flag = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                default:
                    // Unknown ids are skipped by their encoded length, so data from a writer with
                    // extra fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Fails if reading went past the end position taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, validatePosition);
        // The arguments follow field ids in order: id 1 first, then ids 2 through 9.
        return new zznr(phoneMultiFactorInfo, str4, str3, value, flag3, flag2, str2, str, flag);
    }

    @Override
    public final zznr[] newArray(int i) {
        return new zznr[i];
    }
}
