/*
 * Completes a token exchange. A failure becomes a Status for the request's callback, and a success
 * builds a Bearer token and finishes sign-in through the request's repository.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzwv;

public final class TokenExchangeCallback
        implements AuthResultListener {

    /**
     * Supplies both the callback and the repository that either path uses.
     */
    public final TokenExchangeRequest request;


    @Override
    public final void onFailure(String errorCode) {
        Status status = StatusMapper.toStatus(errorCode);
        request.callback.onFailure(status);
    }

    @Override
    public final void onSuccess(Object result) {
        TokenResponse response = (TokenResponse) result;
        zzwv token;
        String idToken = response.getIdToken();
        // Unlike TokenCallback2, this takes the expiry from the id token itself rather than from a
        // response field.
        long expiresIn = TokenExpiry.parseExpiresIn(idToken);
        token = new zzwv(response.getRefreshToken(), idToken, Long.valueOf(expiresIn), "Bearer");
        AuthRepository repository = request.repository;
        AuthRepository.finishSignIn(repository, token, null, null, Boolean.valueOf(false), null, request.callback, this);
    }

    public TokenExchangeCallback(TokenExchangeRequest request) {
        super();
        this.request = request;
    }
}
