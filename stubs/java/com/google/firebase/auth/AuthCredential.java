// Plain stand-in for com.google.firebase.auth.AuthCredential (firebase-auth, Google Maven only): a sign-in
// credential of one provider.
package com.google.firebase.auth;

/**
 * Declares getProvider only.
 */
public abstract class AuthCredential {

    public abstract String getProvider();
}
