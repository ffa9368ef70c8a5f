/*
 * Builds a LoginResponse from the login JSON, keeps the whole object as data and uses "name" as
 * the title.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Parses the login answer.
 */
public class JsonParser extends BaseMenuParser {

    @Override
    public LoginResponse parse(String raw) {
        LoginResponse response = new LoginResponse();
        try {
            JSONObject json = new JSONObject(raw);
            parseBase(response, json);
            response.data = json;
            // If "name" is absent, the title falls back to response.message as parseBase left it.
            response.title = json.optString("name", response.message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
