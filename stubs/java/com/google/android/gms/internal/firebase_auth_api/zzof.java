// Plain stand-in for com.google.android.gms.internal.firebase_auth_api.zzof (firebase-auth, Google Maven only):
// the multi-factor sign-in result the bundled CREATOR and callbacks build.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.firebase.auth.zze;

import java.util.List;

public class zzof {
    public final String zza;
    public final List<zzwz> zzb;
    public final zze zzc;

    public zzof(String zza, List<zzwz> zzb, zze zzc) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
    }
}
