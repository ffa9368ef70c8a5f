/*
 * Builds an HTTP Basic Authorization header. The client id and the stored secret each pass through
 * EncodingUtil, are joined by a colon and are Base64-encoded.
 */
package unnamed;

import android.util.Base64;

import java.util.Collections;
import java.util.Map;

public class BasicAuthHeaderProvider implements ClientAuthenticator {
    public String mClientSecret;

    public BasicAuthHeaderProvider(String clientSecret) {
        Checks.checkNotNull((Object) clientSecret, "mClientSecret cannot be null");
        mClientSecret = clientSecret;
    }

    @Override
    public final Map<String, String> getAuthHeaders(String clientId) {

        // NO_WRAP keeps the Base64 text on one line, so no newline ends up inside the header
        // value.
        return Collections.singletonMap(
                "Authorization",
                "Basic " + Base64.encodeToString(
                        (EncodingUtil.encode(clientId) + ":" + EncodingUtil.encode(mClientSecret)).getBytes(),
                        Base64.NO_WRAP));
    }

    @Override
    public final Map<String, String> getAuthParams(String clientId) {
        // No extra request parameters are added for this kind of authentication.
        return null;
    }
}
