// Plain stand-in for com.google.android.gms.internal.firebase_auth_api.zznb (firebase-auth, Google Maven only):
// the request value the bundled CREATOR copy builds, one field per parcel field id.
package com.google.android.gms.internal.firebase_auth_api;

public class zznb {
    public final String zza;

    public zznb(String zza) {
        this.zza = zza;
    }
}
