// Plain stand-in for com.google.firebase.auth.PhoneMultiFactorInfo (firebase-auth, Google Maven only): a Parcelable the
// bundled CREATOR copies read through its CREATOR; it carries no fields, so it writes and reads nothing.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The library class exposes a phone number; this one has no fields or getters.
 */
public class PhoneMultiFactorInfo implements Parcelable {

    public static final Parcelable.Creator<PhoneMultiFactorInfo> CREATOR = new Parcelable.Creator<PhoneMultiFactorInfo>() {
        @Override
        public PhoneMultiFactorInfo createFromParcel(Parcel parcel) {
            return new PhoneMultiFactorInfo();
        }

        @Override
        public PhoneMultiFactorInfo[] newArray(int size) {
            return new PhoneMultiFactorInfo[size];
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
