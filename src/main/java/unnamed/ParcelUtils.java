/*
 * Reads values stored as ints. readParcelable returns null when the presence int is 0 and
 * otherwise lets the creator read what follows; readBoolean treats any non-zero int as true.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the values a binder proxy wrote: a parcelable behind a presence flag, and a boolean.
 */
public final class ParcelUtils {
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
