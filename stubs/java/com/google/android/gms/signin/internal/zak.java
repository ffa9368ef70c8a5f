// Plain stand-in for com.google.android.gms.signin.internal.zak (play-services-base, Google Maven only): a Parcelable with the CREATOR the bundled
// sign-in callbacks copy reads it with.
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no data; CREATOR reads nothing and returns a new instance.
 */
public class zak implements Parcelable {

    public static final Parcelable.Creator<zak> CREATOR = new Parcelable.Creator<zak>() {
        @Override
        public zak createFromParcel(Parcel parcel) {
            return new zak();
        }

        @Override
        public zak[] newArray(int size) {
            return new zak[size];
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
