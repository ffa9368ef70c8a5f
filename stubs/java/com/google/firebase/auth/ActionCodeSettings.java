// Plain stand-in for com.google.firebase.auth.ActionCodeSettings (firebase-auth, Google Maven only): a Parcelable the
// bundled CREATOR copies read through its CREATOR; it carries no fields, so it writes and reads nothing.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The library class has a builder and a URL getter; this one has neither.
 */
public class ActionCodeSettings implements Parcelable {

    public static final Parcelable.Creator<ActionCodeSettings> CREATOR = new Parcelable.Creator<ActionCodeSettings>() {
        @Override
        public ActionCodeSettings createFromParcel(Parcel parcel) {
            return new ActionCodeSettings();
        }

        @Override
        public ActionCodeSettings[] newArray(int size) {
            return new ActionCodeSettings[size];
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
