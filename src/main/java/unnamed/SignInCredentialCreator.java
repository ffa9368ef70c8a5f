/*
 * Rebuilds a zzml from a Parcel in the safe-parcel format, reading two string fields and skipping
 * any others.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzml;

public final class SignInCredentialCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      String first = null;
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String second = null;

      // Reads fields up to the end offset from the header; ids 1 and 2 give the two strings in
      // constructor order, and a missing one stays null.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 1:
            first = SafeParcelReader.createString(parcel, header);
            break;
         case 2:
            second = SafeParcelReader.createString(parcel, header);
            break;
         default:
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Checks that reading stopped exactly at the object's end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new zzml(first, second);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzml[size];
   }
}
