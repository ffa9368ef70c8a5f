// Plain stand-in for com.google.android.gms.common.ConnectionResult (play-services-basement, Google Maven only): a Parcelable with the CREATOR the bundled
// sign-in callbacks copy reads it with.
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ConnectionResult implements Parcelable {

    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel parcel) {
            // Reads no bytes and returns an empty result in this stub, whereas the real CREATOR
            // reads the result's fields from the parcel.
            return new ConnectionResult();
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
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
