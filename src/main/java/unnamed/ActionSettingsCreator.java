/*
 * Rebuilds a zzmv from a safe-parcel by reading field headers until the end offset of the object.
 * Field 1 is read as a string and field 2 as an ActionCodeSettings, and any other field id is
 * skipped, so a field it doesn't know doesn't break the read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzmv;
import com.google.firebase.auth.ActionCodeSettings;

public final class ActionSettingsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String email = null;
    ActionCodeSettings actionCodeSettings = null;
    // The returned value is the absolute offset where this object's payload ends, and it bounds
    // the loop below.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < end) {
      int position = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(position)) {
        case 1:
          email = SafeParcelReader.createString(parcel, position);
          break;
        case 2:
          actionCodeSettings = SafeParcelReader.createParcelable(parcel, position, ActionCodeSettings.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, position);
          break;
      }
    }
    // A field that never appeared stays null, and this call checks that reading stopped exactly at
    // the end offset.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new zzmv(email, actionCodeSettings);
  }

  @Override
  public final Object[] newArray(int i) {
    return new zzmv[i];
  }
}
