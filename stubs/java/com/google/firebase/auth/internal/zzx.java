// Plain stand-in for com.google.firebase.auth.internal.zzx (firebase-auth, Google Maven only): the signed-in
// user, with its uid and current id token.
package com.google.firebase.auth.internal;

/**
 * tokenState starts null until someone assigns it.
 */
public class zzx {
    public final String uid;
    public String tokenState;

    public zzx(String uid) {
        this.uid = uid;
    }

    public final String getUid() {
        return uid;
    }

    public final String getTokenState() {
        return tokenState;
    }
}
