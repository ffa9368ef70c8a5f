// Plain stand-in for com.google.firebase.auth.PhoneAuthCredential (firebase-auth, Google Maven only): a
// Parcelable phone credential; writeToParcel writes the two strings its CREATOR reads back.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keeps a phone number and temporary proof; b simply calls the constructor.
 */
public class PhoneAuthCredential implements Parcelable {

    public static final Parcelable.Creator<PhoneAuthCredential> CREATOR = new Parcelable.Creator<PhoneAuthCredential>() {
        @Override
        public PhoneAuthCredential createFromParcel(Parcel parcel) {
            return new PhoneAuthCredential(parcel.readString(), parcel.readString());
        }

        @Override
        public PhoneAuthCredential[] newArray(int size) {
            return new PhoneAuthCredential[size];
        }
    };

    public final String phoneNumber;
    public final String temporaryProof;

    public PhoneAuthCredential(String phoneNumber, String temporaryProof) {
        this.phoneNumber = phoneNumber;
        this.temporaryProof = temporaryProof;
    }

    /** A credential made from a phone number and the temporary proof the server returned. */
    public static PhoneAuthCredential b(String phoneNumber, String temporaryProof) {
        return new PhoneAuthCredential(phoneNumber, temporaryProof);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneNumber);
        dest.writeString(temporaryProof);
    }
}
