package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzaq;

public final class BundleParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ua0.b(parcel);
    Bundle bundle = null;
    while (parcel.dataPosition() < end) {
      int header = ua0.a(parcel);
      // field 2 holds the bundle, every other field is skipped
      if (ua0.a(header) != 2) {
        ua0.D(parcel, header);
      } else {
          bundle = ua0.f(parcel, header);
      }
    }
    ua0.q(parcel, end);
    return new zzaq(bundle);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new zzaq[size];
  }
}
