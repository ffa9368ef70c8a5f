// Plain stand-in for com.google.android.gms.internal.firebase_auth_api.zzxb (firebase-auth, Google Maven only):
// a reply type the bundled callbacks pass on without reading it.
package com.google.android.gms.internal.firebase_auth_api;

public class zzxb {
}
