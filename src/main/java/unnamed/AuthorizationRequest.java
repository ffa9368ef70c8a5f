/*
 * An immutable authorization request holding a client id, a response type and a redirect Uri,
 * rebuilt from JSON. A caller can use matches to pick this type by the presence of redirectUri
 * before calling fromJson.
 */
package unnamed;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An authorization request read back from its JSON form.
 */
public class AuthorizationRequest extends AuthManagementRequest {
    public final String clientId;
    public final String responseType;
    public final Uri redirectUri;

    public AuthorizationRequest(String clientId, String responseType, Uri redirectUri) {
        this.clientId = clientId;
        this.responseType = responseType;
        this.redirectUri = redirectUri;
    }

    public static boolean matches(JSONObject json) {
        return json.has("redirectUri");
    }

    public static AuthorizationRequest fromJson(JSONObject json) throws JSONException {
        // Throws JSONException if any of the three keys is missing, so a JSON object that passed
        // matches can still fail here.
        return new AuthorizationRequest(json.getString("clientId"), json.getString("responseType"),
                Uri.parse(json.getString("redirectUri")));
    }

    @Override
    public Uri getRedirectUri() {
        return redirectUri;
    }

    @Override
    public String getClientId() {
        return clientId;
    }

    @Override
    public String getResponseType() {
        return responseType;
    }
}
