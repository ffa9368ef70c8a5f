/*
 * Computes a JWT's lifetime by decoding its payload segment and subtracting iat from exp.
 */
package unnamed;

import android.util.Base64;

import org.json.JSONObject;

/**
 * Reads the lifetime of an id token from its payload.
 */
public final class TokenExpiry {

    /** Seconds from issue to expiry (exp - iat) of a JWT; 0 when the token cannot be read. */
    public static long parseExpiresIn(String idToken) {
        try {
            String[] parts = idToken.split("\\.");
            // Decodes the middle segment as URL-safe Base64 JSON. A null token, a missing segment,
            // bad Base64 or an absent claim all throw, and the method returns 0. Example: exp 1000
            // and iat 400 give 600.
            JSONObject payload = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), "UTF-8"));
            return payload.getLong("exp") - payload.getLong("iat");
        } catch (Exception e) {
            return 0L;
        }
    }
}
