// Plain stand-in for com.google.android.gms.internal.firebase_auth_api.zzmf (firebase-auth, Google Maven only):
// the request value the bundled CREATOR copy builds, one field per parcel field id.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.firebase.auth.PhoneAuthCredential;

public class zzmf {
    public final PhoneAuthCredential zza;
    public final String zzb;
    public final String zzc;

    public zzmf(PhoneAuthCredential zza, String zzb, String zzc) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
    }
}
