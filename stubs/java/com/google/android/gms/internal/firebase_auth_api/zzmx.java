// Plain stand-in for com.google.android.gms.internal.firebase_auth_api.zzmx (firebase-auth, Google Maven only):
// the request value the bundled CREATOR copy builds, one field per parcel field id.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.firebase.auth.ActionCodeSettings;

public class zzmx {
    public final String zza;
    public final ActionCodeSettings zzb;
    public final String zzc;

    public zzmx(String zza, ActionCodeSettings zzb, String zzc) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
    }
}
