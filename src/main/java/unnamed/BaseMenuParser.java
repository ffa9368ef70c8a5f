/*
 * The base of response parsers: subclasses turn raw text into an ApiResult and use parseBase for
 * the fields every response shares.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Turns one service response into its result object.
 */
public abstract class BaseMenuParser {

    public abstract ApiResult parse(String raw);

    /** Fills the status, message and error code that every response carries. */
    public void parseBase(ApiResult result, JSONObject json) {
        // optString returns "" for a missing key, so these three fields are never null after this
        // call.
        result.status = json.optString("status");
        result.message = json.optString("message");
        result.errorCode = json.optString("errorCode");
    }
}
