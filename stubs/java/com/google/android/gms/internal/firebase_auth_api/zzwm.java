// Plain stand-in for com.google.android.gms.internal.firebase_auth_api.zzwm (firebase-auth, Google Maven only):
// the getAccountInfo reply, holding the matching accounts.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.List;

public class zzwm {
    public final List<zzwo> users;

    public zzwm(List<zzwo> users) {
        this.users = users;
    }

    public final List<zzwo> b() {
        return users;
    }
}
