// Plain stand-in for the Play services measurement class of this name (event parcel).
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes nothing; CREATOR returns a fresh empty instance.
 */
public final class zzas implements Parcelable {
    public static final Parcelable.Creator<zzas> CREATOR = new Parcelable.Creator<zzas>() {
        @Override
        public zzas createFromParcel(Parcel in) {
            return new zzas();
        }

        @Override
        public zzas[] newArray(int size) {
            return new zzas[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
