/*
 * Handles the result of a phone sign-in request. A result that carries a temporary proof is
 * reported to the owner's callback as a failure with status 17025, together with
 * PhoneAuthCredential.b of the phone number and proof. Otherwise its tokens are packed into a zzwv
 * of type "Bearer", and AuthRepository.finishSignIn completes the sign-in with provider "phone".
 * Error messages go straight to the delegate.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzwv;
import com.google.firebase.auth.PhoneAuthCredential;

public final class PhoneAuthCallback implements AuthResultListener<PhoneCredentialData> {

    public final AuthResultListener delegate;
    public final PhoneAuthFlow owner;

    public PhoneAuthCallback(PhoneAuthFlow owner, AuthResultListener delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(PhoneCredentialData result) {
        // TextUtils.isEmpty treats null and empty proofs alike, so only a non-empty proof takes
        // this branch, and its return skips the sign-in.
        if (!TextUtils.isEmpty(result.getTemporaryProof())) {
            Status status = new Status(17025);
            PhoneAuthFlow phoneAuthFlow = this.owner;
            phoneAuthFlow.callback.onCredentialFailure(status,
                    PhoneAuthCredential.b(result.getPhoneNumber(), result.getTemporaryProof()));
            return;
        }
        zzwv internalTokenResponse = new zzwv(result.getRefreshToken(), result.getAccessToken(),
                Long.valueOf(result.getExpiresIn()), "Bearer");
        AuthRepository.finishSignIn(this.owner.repository, internalTokenResponse, null, "phone",
                Boolean.valueOf(result.isNewUser()), null, this.owner.callback, this.delegate);
    }

    @Override
    public final void onFailure(String errorMessage) {
        this.delegate.onFailure(errorMessage);
    }
}
