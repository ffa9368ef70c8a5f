/*
 * ResponseHandler that passes each response callback, with method, status code, error, body bytes
 * and headers unchanged, straight to the EventService it was given.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ResponseForwarder implements ResponseHandler {

    public final EventService delegate;

    public ResponseForwarder(EventService service) {
        this.delegate = service;
    }

    @Override
    public final void onResponse(String method, int statusCode, Throwable error, byte[] response, Map<String, List<String>> headers) {
        delegate.onResponse(method, statusCode, error, response, headers);
    }

}
