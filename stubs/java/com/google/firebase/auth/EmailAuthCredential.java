// Plain stand-in for com.google.firebase.auth.EmailAuthCredential (firebase-auth, Google Maven only): an email
// credential; a(user) ties it to the signed-in user it is linked to.
package com.google.firebase.auth;

import com.google.firebase.auth.internal.zzx;

/**
 * a copies user.getTokenState() into idToken.
 */
public class EmailAuthCredential {
    public String idToken;

    public final void a(zzx user) {
        idToken = user.getTokenState();
    }
}
