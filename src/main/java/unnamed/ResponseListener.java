/*
 * Adapts a generic network response callback to the owning service. It forwards the status code,
 * error and body along with the token captured at construction, and does not pass on the URL or
 * headers.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ResponseListener implements ResponseHandler {
    public final EventService owner;
    public final String token;

    public ResponseListener(EventService owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final void onResponse(String url, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers) {
        this.owner.handleResponse(statusCode, error, body, this.token);
    }
}
