/*
 * An immutable holder whose token is set once, in the constructor.
 */
package unnamed;

/**
 * The access token a getAccessToken call returns.
 */
public final class AccessTokenResult {
    public final String token;

    public AccessTokenResult(String token) {
        this.token = token;
    }
}
