// Plain stand-in for com.google.firebase.auth.internal.zzr (firebase-auth, Google Maven only): the AuthResult
// holding the user a task signed in, linked or reauthenticated.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.AuthResult;

/**
 * Wraps a user in field user.
 */
public class zzr implements AuthResult {
    public final zzx user;

    public zzr(zzx user) {
        this.user = user;
    }
}
