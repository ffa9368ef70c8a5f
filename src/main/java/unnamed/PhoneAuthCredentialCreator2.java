/*
 * Parcelable creator that rebuilds a zznn from a safe-parcel: field 1 is read as a
 * PhoneAuthCredential, field 2 as a string, and other field ids are skipped. Reading stops at the
 * object's end offset, which ensureAtEnd then checks; fields absent from the parcel are passed as
 * null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zznn;
import com.google.firebase.auth.PhoneAuthCredential;

public final class PhoneAuthCredentialCreator2 implements Parcelable.Creator
{
  public PhoneAuthCredentialCreator2() {}
  
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    PhoneAuthCredential credential = null;
    String str = null;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      default: 
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 2: 
        str = SafeParcelReader.createString(parcel, header);
        break;
      case 1: 
        credential = SafeParcelReader.createParcelable(parcel, header, PhoneAuthCredential.CREATOR);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new zznn(credential, str);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    // Array of the requested size with every slot null.
    return new zznn[size];
  }
}
