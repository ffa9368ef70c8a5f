/*
 * Authenticates a client by sending the id and secret as request parameters client_id and
 * client_secret. getAuthHeaders returns null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ClientSecretCredentials implements ClientAuthenticator {

    public String clientSecret;

    public ClientSecretCredentials(String clientSecret) {
        // A null secret is rejected when the object is constructed, so getAuthParams always has a
        // secret to put.
        Checks.checkNotNull(clientSecret, "clientSecret cannot be null");
        this.clientSecret = clientSecret;
    }

    @Override
    public final Map<String, String> getAuthParams(String clientId) {
        Map<String, String> params = new HashMap<>();
        params.put("client_id", clientId);
        params.put("client_secret", clientSecret);
        return params;
    }

    @Override
    public final Map<String, String> getAuthHeaders(String clientId) {
        return null;
    }
}
