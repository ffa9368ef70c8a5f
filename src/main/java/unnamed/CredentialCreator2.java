/*
 * Rebuilds a zznf from a safe-parcel by scanning its fields. Field 1 is read as a zzxv through
 * that type's CREATOR, every other field is skipped, and a missing field 1 leaves the credential
 * null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zznf;
import com.google.android.gms.internal.firebase_auth_api.zzxv;

public final class CredentialCreator2 implements Parcelable.Creator<zznf> {
  @Override
  public final zznf createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    zzxv credential = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      if (SafeParcelReader.getFieldId(header) != 1) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        credential = SafeParcelReader.createParcelable(parcel, header, zzxv.CREATOR);
      }
    }
    // Throws if reading did not stop exactly at the object's end offset.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new zznf(credential);
  }

  @Override
  public final zznf[] newArray(int size) {
    return new zznf[size];
  }
}
