// Plain stand-in for com.google.android.gms.internal.firebase_auth_api.zzmj (firebase-auth, Google Maven only):
// the getAccessToken request, holding the refresh token.
package com.google.android.gms.internal.firebase_auth_api;

public class zzmj {
    public final String zza;

    public zzmj(String zza) {
        this.zza = zza;
    }

    public final String a() {
        return zza;
    }
}
