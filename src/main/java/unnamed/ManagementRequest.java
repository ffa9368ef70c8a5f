/*
 * Rebuilds an end-session request from JSON keyed by "postLogoutRedirectUri": matches tests for
 * that key, and fromJson parses it into the redirect URI.
 */
package unnamed;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An end-session request read back from its JSON form; it has no client id or response type.
 */
public class ManagementRequest extends AuthManagementRequest {
    public final Uri postLogoutRedirectUri;

    public ManagementRequest(Uri postLogoutRedirectUri) {
        this.postLogoutRedirectUri = postLogoutRedirectUri;
    }

    public static boolean matches(JSONObject json) {
        return json.has("postLogoutRedirectUri");
    }

    public static ManagementRequest fromJson(JSONObject json) throws JSONException {
        // getString throws JSONException when the key is missing, so call matches first when the
        // kind of JSON is unknown.
        return new ManagementRequest(Uri.parse(json.getString("postLogoutRedirectUri")));
    }

    @Override
    public Uri getRedirectUri() {
        return postLogoutRedirectUri;
    }

    @Override
    public String getClientId() {
        return null;
    }

    @Override
    public String getResponseType() {
        return null;
    }
}
