/*
 * Turns a TokenResult into the completer's outcome. A failure message becomes a Status through
 * StatusMapper. A successful result is repackaged as a zzof from its access token, refresh token
 * and expiry. An unsuccessful one is handed to AuthRepository.handleResult together with this
 * callback.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzof;

public final class TaxResultCallback implements AuthResultListener {
    public final AuthRepository owner;
    public final AuthCallback2 completer;

    @Override
    public final void onFailure(String message) {
        final Status status = StatusMapper.toStatus(message);
        this.completer.onFailure(status);
    }

    @Override
    public final void onSuccess(Object result) {
        final TokenResult taxResult = (TokenResult) result;
        if (!taxResult.isSuccessful()) {
            AuthRepository.handleResult(owner, taxResult, completer, this);
        } else {
            completer.onSuccess(new zzof(taxResult.getAccessToken(),
                    taxResult.getRefreshToken(), taxResult.getExpiresIn()));
        }
    }

    public TaxResultCallback(AuthRepository host, AuthCallback2 completer) {
        this.owner = host;
        this.completer = completer;
    }
}
