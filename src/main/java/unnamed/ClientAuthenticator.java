/*
 * Supplies authentication headers and parameters for a named auth method, with a checked exception
 * for methods it cannot handle.
 */
package unnamed;

import java.util.Map;

public interface ClientAuthenticator {
    class UnsupportedAuthMethodException extends Exception {

        public UnsupportedAuthMethodException(String action) {
            super("Unsupported client authentication method: " + action);
        }

    }

    Map<String, String> getAuthHeaders(String authMethod);

    Map<String, String> getAuthParams(String authMethod);
}
