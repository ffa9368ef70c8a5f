package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {

    /** Reads a value written with a presence flag: 0 means null. */
    public static <T extends Parcelable> T createFromParcel(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
