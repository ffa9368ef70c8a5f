/*
 * Carries a single id token, set once in the constructor and read through the final field.
 */
package unnamed;

/**
 * Request that carries only the user's id token.
 */
public final class IdTokenRequest {
    public final String idToken;

    public IdTokenRequest(String idToken) {
        this.idToken = idToken;
    }
}
