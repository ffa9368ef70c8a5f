/*
 * Chains auth service calls so that each reply feeds the next request. updateProfile reads the
 * account behind a token, then writes the account changes and hands the first account to
 * ProfileUpdater. finishSignIn reads the account and passes the reply to qx0, with a
 * TokenExchangeRequest wrapped around the callback. handleResult builds a token from a password
 * reply and then goes through finishSignIn. Failures reach the given errors listener as text.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzwm;
import com.google.android.gms.internal.firebase_auth_api.zzwo;
import com.google.android.gms.internal.firebase_auth_api.zzwv;
import com.google.firebase.auth.zze;

import java.util.List;

/**
 * Runs the auth calls that follow a token reply: fetching the account and applying account updates.
 */
public final class AuthRepository {
    public final AuthService service;

    public AuthRepository(AuthService service) {
        this.service = service;
    }

    public static AuthService getService(AuthRepository repository) {
        return repository.service;
    }

    /**
     * Fetches the account for token, applies request to it and reports the updated account with the
     * token to callback; errors go to errors.
     */
    public static void updateProfile(final AuthRepository repository, final AuthCallback2 callback, final zzwv token,
                                     final SignInRequest request, final AuthResultListener errors) {
        // The value of token.y() is sent as the idToken the service looks the account up with.
        repository.service.getAccountInfo(token.y(), new AuthResultListener<zzwm>() {
            @Override
            public void onSuccess(zzwm result) {
                List<zzwo> users = result.b();
                // A null or empty account list ends the chain with "No users" before users.get(0)
                // can be reached.
                if (users == null || users.isEmpty()) {
                    errors.onFailure("No users");
                    return;
                }
                // Only the first account is used. The update reply goes to ProfileUpdater, which
                // also receives the request, callback, token and errors.
                repository.service.setAccountInfo(request,
                        new ProfileUpdater(repository, request, users.get(0), callback, token, errors));
            }

            @Override
            public void onFailure(String message) {
                errors.onFailure(message);
            }
        });
    }

    /**
     * Fetches the account the new token belongs to and reports both to callback; errors go to errors.
     */
    public static void finishSignIn(AuthRepository repository, zzwv token, zzwo user, String providerId,
                                    Boolean isNewUser, zze credential, AuthCallback2 callback,
                                    AuthResultListener errors) {
        // The account reply goes to qx0 together with errors and the token, and a
        // TokenExchangeRequest wraps the callback.
        repository.service.getAccountInfo(token.y(),
                new qx0(new TokenExchangeRequest(repository, callback), errors, token));
    }

    /** Signs in with the tokens of a password sign-in reply that needs no further step. */
    public static void handleResult(AuthRepository repository, TokenResult result, AuthCallback2 callback,
                                    AuthResultListener errors) {
        // The token type is always "Bearer". The refresh token, access token and expiry are copied
        // from the password reply.
        zzwv token = new zzwv(result.getRefreshToken(), result.getAccessToken(), result.getExpiresIn(), "Bearer");
        // Passes no account, provider or credential, and false for isNewUser.
        finishSignIn(repository, token, null, null, Boolean.valueOf(false), null, callback, errors);
    }
}
