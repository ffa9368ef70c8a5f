// Plain stand-in for com.google.android.gms.common.internal.ResolveAccountRequest (play-services-base,
// Google Maven only): a Parcelable with the CREATOR the bundled sign-in CREATOR copy reads it with.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class ResolveAccountRequest implements Parcelable {

    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new Parcelable.Creator<ResolveAccountRequest>() {
        @Override
        public ResolveAccountRequest createFromParcel(Parcel parcel) {
            // Reads no bytes and returns an empty request in this stub, whereas the real CREATOR
            // reads the request's fields from the parcel.
            return new ResolveAccountRequest();
        }

        @Override
        public ResolveAccountRequest[] newArray(int size) {
            return new ResolveAccountRequest[size];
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
