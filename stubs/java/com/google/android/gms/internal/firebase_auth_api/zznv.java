// Plain stand-in for com.google.android.gms.internal.firebase_auth_api.zznv (firebase-auth, Google Maven only):
// the request value the bundled CREATOR copy builds, one field per parcel field id.
package com.google.android.gms.internal.firebase_auth_api;

public class zznv {
    public final String zza;

    public zznv(String zza) {
        this.zza = zza;
    }
}
