/*
 * Parses an approval-action response into an ApprovalActionResult holding only the base fields,
 * after logging the raw response; invalid JSON prints a stack trace and returns the unfilled
 * result.
 */
package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser extends BaseMenuParser {
    @Override
    public ApprovalActionResult parse(String response) {
        Log.i("response",""+response);
        ApprovalActionResult model = new ApprovalActionResult();
        try {
            JSONObject object = new JSONObject(response);
            parseBase(model,object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }
}
