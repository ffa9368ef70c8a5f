// Plain stand-in for com.google.android.gms.internal.firebase_auth_api.zzmv (firebase-auth, Google Maven only):
// the request value the bundled CREATOR copy builds, one field per parcel field id.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.firebase.auth.ActionCodeSettings;

public class zzmv {
    public final String zza;
    public final ActionCodeSettings zzb;

    public zzmv(String zza, ActionCodeSettings zzb) {
        this.zza = zza;
        this.zzb = zzb;
    }
}
