/*
 * Reply of a password sign-in. getExpiresIn returns a boxed Long, so it can be null.
 */
package unnamed;

/**
 * Response of a password sign-in: the tokens, or a result that needs a further step.
 */
public interface TokenResult {

    boolean isSuccessful();

    String getAccessToken();

    String getRefreshToken();

    Long getExpiresIn();
}
