// Plain stand-in for com.google.android.gms.internal.firebase_auth_api.zznl (firebase-auth, Google Maven only):
// the linkEmailAuthCredential request, holding the credential.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.firebase.auth.EmailAuthCredential;

public class zznl {
    public final EmailAuthCredential zza;

    public zznl(EmailAuthCredential zza) {
        this.zza = zza;
    }
}
