package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzwv;

/**
 * Passes a received {@link zzwv} on to {@link dy0} together with the stored ids and reports
 * errors to the listener as a {@link Status}.
 */
public final class FirebaseAuthCallback implements g11 {

    /**
     * Both ids are copied into every request built in the success callback.
     */
    public final String accountId, providerId;

    public final rz0 resultListener;

    public final dy0 authRepository;

    public FirebaseAuthCallback(
            dy0 authRepository,
            final String accountId,
            final String providerId,
            rz0 resultListener) {
        this.authRepository = authRepository;
        this.accountId = accountId;
        this.providerId = providerId;
        this.resultListener = resultListener;
    }

    @Override
    public final void a(String errorDescription) {
        // Error text is turned into a Status before it reaches the listener.
        Status status = u42.a(errorDescription);
        resultListener.a(status);
    }

    @Override
    public final void a(Object o) {
        // Cast without a check; any other payload type throws ClassCastException.
        zzwv credential = (zzwv) o;
        d31 firebaseRequest = new d31();
        firebaseRequest.b(credential.y());
        firebaseRequest.c(accountId);
        firebaseRequest.d(providerId);
        // This callback passes itself along, so the same instance can handle later results.
        dy0.a(
                authRepository,
                resultListener,
                credential,
                firebaseRequest,
                this);
    }
}
