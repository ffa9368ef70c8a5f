// Plain stand-in for com.google.firebase.auth.AuthResult (firebase-auth, Google Maven only): the result of a
// sign-in, link or reauthentication task.
package com.google.firebase.auth;

/**
 * Declares no methods.
 */
public interface AuthResult {
}
