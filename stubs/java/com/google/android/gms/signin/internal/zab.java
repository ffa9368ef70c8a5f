// Plain stand-in for com.google.android.gms.signin.internal.zab (play-services-base, Google Maven only): a Parcelable with the CREATOR the bundled
// sign-in callbacks copy reads it with.
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no data; CREATOR reads nothing and returns a new instance.
 */
public class zab implements Parcelable {

    public static final Parcelable.Creator<zab> CREATOR = new Parcelable.Creator<zab>() {
        @Override
        public zab createFromParcel(Parcel parcel) {
            return new zab();
        }

        @Override
        public zab[] newArray(int size) {
            return new zab[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
