// Plain stand-in for com.google.android.gms.internal.firebase_auth_api.zzxv (firebase-auth, Google Maven only):
// the verifyAssertion request; a Parcelable holding the flag the bundled copies set, and the provider and tenant it is for.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

public class zzxv implements Parcelable {

    public static final Parcelable.Creator<zzxv> CREATOR = new Parcelable.Creator<zzxv>() {
        @Override
        public zzxv createFromParcel(Parcel parcel) {
            zzxv value = new zzxv();
            value.a(parcel.readInt() != 0);
            return value;
        }

        @Override
        public zzxv[] newArray(int size) {
            return new zzxv[size];
        }
    };

    public boolean zza;
    public String providerId;
    public String tenantId;

    public final void a(boolean value) {
        zza = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(zza ? 1 : 0);
    }
}
