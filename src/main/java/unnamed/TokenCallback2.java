/*
 * Turns a sign-in response into a Bearer token and finishes sign-in through AuthRepository, or
 * passes failures on to an AuthCallback2.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzof;
import com.google.android.gms.internal.firebase_auth_api.zzwv;

public final class TokenCallback2
        implements AuthResultListener {

    public final AuthRepository repository;
    public final AuthCallback2 callback;

    @Override
    public final void onFailure(String errorJson) {
        // The error JSON is converted to a Status before it reaches the callback.
        Status status = StatusMapper.toStatus(errorJson);
        callback.onFailure(status);
    }

    @Override
    public final void onSuccess(Object result) {
        // result must be a SignInResponse; any other type throws ClassCastException.
        SignInResponse response = (SignInResponse) result;
        boolean hasFailure = response.hasFailure();
        AuthCallback2 callback = this.callback;
        AuthRepository repository = this.repository;
        // A response flagged as failed stops here and passes its message and detail to
        // onFailureDetails, without building a token.
        if (hasFailure) {
            String message = response.getFailureMessage();
            callback.onFailureDetails(new zzof(message, response.getFailureDetail(), null));
            return;
        }
        // The refresh token comes first, then the id token, then the expiry taken from the
        // response.
        zzwv token = new zzwv(response.getRefreshToken(), response.getIdToken(), Long.valueOf(response.getExpiresIn()), "Bearer");
        // Passes this listener so that finishSignIn can report back through it.
        AuthRepository.finishSignIn(repository, token, null, null, Boolean.valueOf(false), null, callback, this);
    }

    public TokenCallback2(AuthRepository repository, AuthCallback2 callback) {
        super();
        this.repository = repository;
        this.callback = callback;
    }
}
