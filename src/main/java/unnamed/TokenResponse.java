/*
 * Read-only view of a token call's reply: the refresh token, the id token and the lifetime.
 */
package unnamed;

/**
 * Response of a token call.
 */
public interface TokenResponse {

    String getRefreshToken();

    String getIdToken();

    long getExpiresIn();
}
