// Plain stand-in for com.google.android.gms.internal.firebase_auth_api.zzof (firebase-auth, Google Maven only):
// the sign-in result the bundled CREATOR (pending credential, factors, credential) and callbacks (tokens) build.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.firebase.auth.zze;

import java.util.List;

public class zzof {
    public final String zza;
    public final List<zzwz> zzb;
    public final zze zzc;
    public final String accessToken;
    public final String refreshToken;
    public final Long expiresIn;

    public zzof(String zza, List<zzwz> zzb, zze zzc) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
        this.accessToken = null;
        this.refreshToken = null;
        this.expiresIn = null;
    }

    public zzof(String accessToken, String refreshToken, Long expiresIn) {
        this.zza = null;
        this.zzb = null;
        this.zzc = null;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
    }
}
