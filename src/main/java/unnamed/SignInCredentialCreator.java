package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzml;

public final class SignInCredentialCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      String first = null;
      int end = ParcelReader.validateHeader(parcel);
      String second = null;

      // Reads fields until the end offset. Unknown field ids are skipped, and absent strings stay
      // null.
      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         switch(ParcelReader.getFieldId(header)) {
         case 1:
            first = ParcelReader.readString(parcel, header);
            break;
         case 2:
            second = ParcelReader.readString(parcel, header);
            break;
         default:
            ParcelReader.skipField(parcel, header);
         }
      }

      // Checks that reading stopped exactly at the end offset.
      ParcelReader.checkEnd(parcel, end);
      return new zzml(first, second);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzml[size];
   }
}
