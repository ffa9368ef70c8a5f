// Plain stand-in for com.google.android.gms.internal.firebase_auth_api.zzwo (firebase-auth, Google Maven only):
// an account record as the server returns it; the bundled callbacks copy profile edits into it.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.List;

public class zzwo {
    public String localId;
    public String email;
    public String displayName;
    public String photoUrl;
    public String passwordHash;
    public List<zzxb> providerUserInfo;

    public final void c(String email) {
        this.email = email;
    }

    public final void d(String displayName) {
        this.displayName = displayName;
    }

    public final void e(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public final void f(String passwordHash) {
        this.passwordHash = passwordHash;
    }

    public final void a(List<zzxb> providerUserInfo) {
        this.providerUserInfo = providerUserInfo;
    }
}
