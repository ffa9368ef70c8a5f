/*
 * Turns token responses into a sign-in completion. A failure string becomes a Status for the
 * callback. On success the result is cast to TokenResponse, and its refresh token, ID token and
 * expiry are packed with the type Bearer into a zzwv. That zzwv, the callback and this listener
 * are then passed to AuthRepository.finishSignIn.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzwv;

public final class TokenCallback3 implements AuthResultListener {
    public final AuthCallback2 callback;
    public final AuthRepository authHelper;

    public TokenCallback3(AuthRepository authHelper, AuthCallback2 callback) {
        this.authHelper = authHelper;
        this.callback = callback;
    }
    @Override
    public final void onFailure(String str) {
        Status status = StatusMapper.toStatus(str);
        this.callback.onFailure(status);
    }

    @Override
    public final void onSuccess(Object result) {
        TokenResponse response = (TokenResponse) result;
        zzwv token = new zzwv(response.getRefreshToken(), response.getIdToken(), Long.valueOf(response.getExpiresIn()), "Bearer");
        AuthRepository.finishSignIn(this.authHelper, token, null, null, Boolean.valueOf(true), null, this.callback, this);
    }
}
