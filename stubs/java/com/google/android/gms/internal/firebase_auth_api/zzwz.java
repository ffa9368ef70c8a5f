// Plain stand-in for com.google.android.gms.internal.firebase_auth_api.zzwz (firebase-auth, Google Maven only):
// a multi-factor entry; a Parcelable with no fields, so it writes and reads nothing.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

public class zzwz implements Parcelable {

    public static final Parcelable.Creator<zzwz> CREATOR = new Parcelable.Creator<zzwz>() {
        @Override
        public zzwz createFromParcel(Parcel parcel) {
            return new zzwz();
        }

        @Override
        public zzwz[] newArray(int size) {
            return new zzwz[size];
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
