/*
 * One callback carries the whole outcome: url, HTTP status, any error, raw body and headers by
 * name.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Receives the outcome of a measurement network request.
 */
public interface ResponseHandler {
    void onResponse(String url, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers);
}
