/*
 * Parses a JSON error response into a SimpleSection: it fills the base fields, then maps error,
 * description, data and localizedMessage to title, subtitle, type and footer.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorResponseParser extends BaseMenuParser {

    public SimpleSection error = new SimpleSection();

    @Override
    public ApiResult parse(String data) {
        // Absent keys become empty strings. Malformed JSON is printed, and the section is returned
        // as filled so far.
        try {
            JSONObject jsonObj = new JSONObject(data);
            parseBase(error, jsonObj);
            error.title = jsonObj.optString("error");
            error.subtitle = jsonObj.optString("description");
            error.type = jsonObj.optString("data");
            error.footer = jsonObj.optString("localizedMessage");
        }catch(JSONException e){
            e.printStackTrace();
        }
        return error;
    }

}
