/*
 * A read-only view of a sign-in reply: a failure flag with its message and detail, the refresh and
 * id tokens, and the expiry as a long.
 */
package unnamed;

/**
 * Response of a sign-in call: tokens, or failure details when a further step is needed.
 */
public interface SignInResponse {

    boolean hasFailure();

    String getFailureMessage();

    String getFailureDetail();

    String getRefreshToken();

    String getIdToken();

    long getExpiresIn();
}
