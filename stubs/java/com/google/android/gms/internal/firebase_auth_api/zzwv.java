// Plain stand-in for com.google.android.gms.internal.firebase_auth_api.zzwv (firebase-auth, Google Maven only):
// the token pair of a signed-in user.
package com.google.android.gms.internal.firebase_auth_api;

public class zzwv {
    public String refreshToken;
    public final String accessToken;
    public final Long expiresIn;
    public final String tokenType;

    public zzwv(String refreshToken, String accessToken, Long expiresIn, String tokenType) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
    }

    public final String getRefreshToken() {
        return refreshToken;
    }

    public final void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /** The access (id) token. */
    public final String y() {
        return accessToken;
    }

    public final String A() {
        return tokenType;
    }
}
