/*
 * Turns the outcome of a credential request into a sign-in step. On success the data is read as
 * PhoneCredentialData, wrapped into a zzwv built from its refresh token, access token, expiry and
 * the type "Bearer", then handed to AuthRepository.finishSignIn with the new-user flag. On failure
 * the message is mapped to a Status and passed to the result callback.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzwv;

public final class SignInCallback2 implements AuthResultListener {
    public final AuthRepository authRepository;
    public final AuthCallback2 resultCallback;

    public SignInCallback2(AuthRepository authRepository, AuthCallback2 resultCallback) {
        this.authRepository = authRepository;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onSuccess(Object data) {
        // Data of any other type makes this cast throw ClassCastException.
        PhoneCredentialData phoneCredential = (PhoneCredentialData) data;
        zzwv credential = new zzwv(phoneCredential.getRefreshToken(), phoneCredential.getAccessToken(), Long.valueOf(phoneCredential.getExpiresIn()), "Bearer");
        AuthRepository.finishSignIn(this.authRepository, credential, null, null, Boolean.valueOf(phoneCredential.isNewUser()), null, this.resultCallback, this);
    }

    @Override
    public final void onFailure(String message) {
        Status status = StatusMapper.toStatus(message);
        resultCallback.onFailure(status);
    }
}
