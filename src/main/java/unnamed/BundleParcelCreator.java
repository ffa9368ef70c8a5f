/*
 * Rebuilds a zzaq from a safe-parcel stream. It validates the object header to learn where the
 * object ends, reads field headers until that position, keeps the bundle from field 2 and skips
 * every other field, then checks that reading stopped exactly at the end.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzaq;

public final class BundleParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // If field 2 never appears, the bundle stays null and zzaq is built with null.
    Bundle bundle = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      // field 2 holds the bundle, every other field is skipped
      if (SafeParcelReader.getFieldId(header) != 2) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
          bundle = SafeParcelReader.createBundle(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new zzaq(bundle);
  }

  @Override
  public final Object[] newArray(int size)
  {
    // A typed array, so arrays created by the Parcelable machinery hold zzaq elements.
    return new zzaq[size];
  }
}
