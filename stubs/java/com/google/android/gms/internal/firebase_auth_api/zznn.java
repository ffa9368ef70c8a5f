// Plain stand-in for com.google.android.gms.internal.firebase_auth_api.zznn (firebase-auth, Google Maven only):
// the request value the bundled CREATOR copy builds, one field per parcel field id.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.firebase.auth.PhoneAuthCredential;

public class zznn {
    public final PhoneAuthCredential zza;
    public final String zzb;

    public zznn(PhoneAuthCredential zza, String zzb) {
        this.zza = zza;
        this.zzb = zzb;
    }
}
