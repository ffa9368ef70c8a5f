// Plain stand-in for com.google.android.gms.safetynet.zza (play-services-safetynet, Google Maven only): the
// one-string result the bundled CREATOR copy builds.
package com.google.android.gms.safetynet;

/**
 * Holds one string.
 */
public class zza {
    public final String zza;

    public zza(String value) {
        this.zza = value;
    }
}
