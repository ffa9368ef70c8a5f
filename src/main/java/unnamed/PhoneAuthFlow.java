/*
 * Immutable pairing of the AuthRepository a phone sign-in runs on with the AuthCallback2 that
 * receives its outcome.
 */
package unnamed;

/**
 * A phone sign-in in progress: the repository it runs on and the callback it reports to.
 */
public final class PhoneAuthFlow {
    public final AuthRepository repository;
    public final AuthCallback2 callback;

    public PhoneAuthFlow(AuthRepository repository, AuthCallback2 callback) {
        this.repository = repository;
        this.callback = callback;
    }
}
