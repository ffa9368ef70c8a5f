// Plain stand-in for com.google.firebase.FirebaseApp (firebase-common, Google Maven only): the app an auth task
// runs for; the bundled copies only pass it along.
package com.google.firebase;

/**
 * Has no members.
 */
public class FirebaseApp {
}
