// Plain stand-in for com.google.android.gms.internal.firebase_auth_api.zznf (firebase-auth, Google Maven only):
// the request value the bundled CREATOR copy builds, one field per parcel field id.
package com.google.android.gms.internal.firebase_auth_api;

public class zznf {
    public final zzxv zza;

    public zznf(zzxv zza) {
        this.zza = zza;
    }
}
