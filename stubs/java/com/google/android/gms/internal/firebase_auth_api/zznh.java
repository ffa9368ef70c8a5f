// Plain stand-in for com.google.android.gms.internal.firebase_auth_api.zznh (firebase-auth, Google Maven only):
// the request value the bundled CREATOR copy builds, one field per parcel field id.
package com.google.android.gms.internal.firebase_auth_api;

public class zznh {
    public final String zza;
    public final String zzb;

    public zznh(String zza, String zzb) {
        this.zza = zza;
        this.zzb = zzb;
    }
}
