// Plain stand-in for com.google.firebase.auth.zze (firebase-auth, Google Maven only): a Parcelable the
// bundled CREATOR copies read through its CREATOR; it carries no fields, so it writes and reads nothing.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has only CREATOR and the two Parcelable methods.
 */
public class zze implements Parcelable {

    public static final Parcelable.Creator<zze> CREATOR = new Parcelable.Creator<zze>() {
        @Override
        public zze createFromParcel(Parcel parcel) {
            return new zze();
        }

        @Override
        public zze[] newArray(int size) {
            return new zze[size];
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
