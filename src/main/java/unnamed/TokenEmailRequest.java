/*
 * Immutable pair of an id token and an email address, both set once in the constructor.
 */
package unnamed;

/**
 * Request that carries the user's id token and an email address.
 */
public final class TokenEmailRequest {
    public final String idToken;
    public final String email;

    public TokenEmailRequest(String idToken, String email) {
        this.idToken = idToken;
        this.email = email;
    }
}
