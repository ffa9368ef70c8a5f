// Plain stand-in for com.google.android.gms.internal.firebase_auth_api.zzmr (firebase-auth, Google Maven only):
// the request value the bundled CREATOR copy builds, one field per parcel field id.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.firebase.auth.PhoneAuthCredential;

public class zzmr {
    public final String zza;
    public final PhoneAuthCredential zzb;

    public zzmr(String zza, PhoneAuthCredential zzb) {
        this.zza = zza;
        this.zzb = zzb;
    }
}
