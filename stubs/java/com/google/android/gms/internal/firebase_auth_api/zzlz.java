// Plain stand-in for com.google.android.gms.internal.firebase_auth_api.zzlz (firebase-auth, Google Maven only):
// the request value the bundled CREATOR copy builds, one field per parcel field id.
package com.google.android.gms.internal.firebase_auth_api;

public class zzlz {
    public final String zza;
    public final String zzb;
    public final String zzc;

    public zzlz(String zza, String zzb, String zzc) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
    }
}
