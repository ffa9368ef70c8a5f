/*
 * Parcelable creator that rebuilds a zzlr from a safe-parcel holding two strings: field 1 becomes
 * the first constructor argument, field 2 the second, and unknown ids are skipped. Missing fields
 * are passed as null, and ensureAtEnd checks that reading stopped at the object's end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzlr;

public final class ProviderCredentialCreator implements Parcelable.Creator
{
  public ProviderCredentialCreator() {}
  
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String firstValue = null;
    String secondValue = null;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      default: 
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 2: 
        secondValue = SafeParcelReader.createString(parcel, header);
        break;
      case 1: 
        firstValue = SafeParcelReader.createString(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new zzlr(firstValue, secondValue);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new zzlr[size];
  }
}
