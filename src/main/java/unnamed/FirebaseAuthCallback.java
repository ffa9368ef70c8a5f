/*
 * Adapts a result callback: failure strings become a Status for resultListener, while a successful
 * zzwv credential is turned into a SignInRequest carrying the stored account and provider ids and
 * handed to AuthRepository.updateProfile.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzwv;

/**
 * Passes a received {@link zzwv} on to {@link AuthRepository} together with the stored ids and reports
 * errors to the listener as a {@link Status}.
 */
public final class FirebaseAuthCallback implements AuthResultListener {

    public final String accountId, providerId;

    public final AuthCallback2 resultListener;

    public final AuthRepository authRepository;

    public FirebaseAuthCallback(
            AuthRepository authRepository,
            final String accountId,
            final String providerId,
            AuthCallback2 resultListener) {
        this.authRepository = authRepository;
        this.accountId = accountId;
        this.providerId = providerId;
        this.resultListener = resultListener;
    }

    @Override
    public final void onFailure(String errorDescription) {
        // StatusMapper turns the raw description into the Status the listener receives.
        Status status = StatusMapper.toStatus(errorDescription);
        resultListener.onFailure(status);
    }

    @Override
    public final void onSuccess(Object o) {
        // The result must be a zzwv, or this cast throws ClassCastException.
        zzwv credential = (zzwv) o;
        SignInRequest firebaseRequest = new SignInRequest();
        // The value returned by y() is what the request carries as its id token.
        firebaseRequest.setIdToken(credential.y());
        firebaseRequest.setAccountId(accountId);
        firebaseRequest.setProviderId(providerId);
        // This object is passed as the last argument, alongside resultListener, so that call can
        // report back through this callback.
        AuthRepository.updateProfile(
                authRepository,
                resultListener,
                credential,
                firebaseRequest,
                this);
    }
}
