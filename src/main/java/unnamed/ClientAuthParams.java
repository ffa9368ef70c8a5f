/*
 * Client authentication that sends the client id as a single client_id parameter and returns null
 * for headers. The shared INSTANCE holds no state.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public class ClientAuthParams implements ClientAuthenticator {

    public static final ClientAuthParams INSTANCE = new ClientAuthParams();

    @Override
    public Map<String, String> getAuthParams(String clientId) {
        return Collections.singletonMap("client_id", clientId);
    }

    @Override
    public Map<String, String> getAuthHeaders(String clientId) {
        return null;
    }
}
