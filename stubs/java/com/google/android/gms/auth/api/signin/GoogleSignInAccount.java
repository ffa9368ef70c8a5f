// Plain stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (play-services-base, Google Maven only): a Parcelable with the CREATOR the bundled
// sign-in callbacks copy reads it with.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public class GoogleSignInAccount implements Parcelable {

    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel parcel) {
            // Reads no bytes and returns an empty account in this stub, whereas the real CREATOR
            // reads the account's fields from the parcel.
            return new GoogleSignInAccount();
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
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
