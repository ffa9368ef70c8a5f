package unnamed;

import android.net.Uri;
import android.util.Base64;

import java.security.SecureRandom;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An abstract {@link AuthManagementRequest} class
 */
public abstract class AuthManagementRequest {
    /**
     * Parses a request from its JSON form.
     *
     * @param jsonStr
     * @return the matching request
     * @throws JSONException
     */
    public static AuthManagementRequest parse(String jsonStr) throws JSONException {
        // The string is parsed as JSON, so malformed input throws JSONException before any request
        // type is tried.
        Checks.checkNotNull(jsonStr, "jsonStr can not be null");
        JSONObject json = new JSONObject(jsonStr);
        // Auth requests are tried first, so JSON matching both schemas is read as an auth request.
        if (AuthorizationRequest.matches(json)) {
            return AuthorizationRequest.fromJson(json);
        }
        if (!ManagementRequest.matches(json)) {
            // JSON that neither type recognises fails with an unchecked exception, not
            // JSONException.
            throw new IllegalArgumentException(
                    "No AuthorizationManagementRequest found maching to this json schema");
        }
        return ManagementRequest.fromJson(json);
    }

    /**
     * @return a random URL-safe string as state.
     */
    public static String generateState() {
        SecureRandom random = new SecureRandom();
        // 16 random bytes give 22 Base64 characters once padding is dropped.
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        // URL-safe alphabet, no line breaks and no padding, so the result can go into a URL
        // unescaped.
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * Returns a {@link Uri} object
     *
     * @return uri
     */
    public abstract Uri getRedirectUri();

    /**
     * Returns the clientId
     */
    public abstract String getClientId();

    /**
     * Returns the response type
     */
    public abstract String getResponseType();
}
