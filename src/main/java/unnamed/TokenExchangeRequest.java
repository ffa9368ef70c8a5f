/*
 * Immutable holder that pairs an AuthRepository with the AuthCallback2 to notify. Both fields are
 * fixed at construction and are not checked for null.
 */
package unnamed;

/**
 * A token exchange in progress: the repository it runs on and the callback it reports to.
 */
public final class TokenExchangeRequest {
    public final AuthRepository repository;
    public final AuthCallback2 callback;

    public TokenExchangeRequest(AuthRepository repository, AuthCallback2 callback) {
        this.repository = repository;
        this.callback = callback;
    }
}
