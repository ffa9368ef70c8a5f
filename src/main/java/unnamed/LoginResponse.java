/*
 * data defaults to an empty object, so isStatusPending is false unless loginStatus equals
 * "Pending", ignoring case.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The login answer: every field the server sent, kept for the session.
 */
public class LoginResponse extends AuthenticationResult {
    public JSONObject data = new JSONObject();

    public boolean isStatusPending() {
        return data.optString("loginStatus").equalsIgnoreCase("Pending");
    }
}
