/*
 * Parses a response string into a new JsonModel and hands the actual field extraction to the base
 * class's parseBase.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponseParser extends BaseMenuParser {
    @Override
    public JsonModel parse(String response) {
        JSONObject object;
        JsonModel model = new JsonModel();
        try {
            object = new JSONObject(response);
            parseBase(model, object);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return model;
    }
}
