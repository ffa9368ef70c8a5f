/*
 * Wraps an access token string in a new AccessTokenResult without checking or parsing it.
 */
package unnamed;

/**
 * Makes the result of a getAccessToken call from the returned access token.
 */
public final class TokenResultParser {

    public static AccessTokenResult parse(String accessToken) {
        return new AccessTokenResult(accessToken);
    }
}
