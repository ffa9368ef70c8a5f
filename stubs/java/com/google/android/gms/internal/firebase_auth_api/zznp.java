// Plain stand-in for com.google.android.gms.internal.firebase_auth_api.zznp (firebase-auth, Google Maven only):
// the request value the bundled CREATOR copy builds, one field per parcel field id.
package com.google.android.gms.internal.firebase_auth_api;

public class zznp {
    public final String zza;
    public final String zzb;
    public final String zzc;
    public final long zzd;
    public final boolean zze;
    public final boolean zzf;
    public final String zzg;
    public final String zzh;
    public final boolean zzi;

    public zznp(String zza, String zzb, String zzc, long zzd, boolean zze, boolean zzf, String zzg, String zzh, boolean zzi) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
        this.zzd = zzd;
        this.zze = zze;
        this.zzf = zzf;
        this.zzg = zzg;
        this.zzh = zzh;
        this.zzi = zzi;
    }
}
