/*
 * Parses the expense-types reply into an EmployeeListResponse whose employees list holds one
 * Employee per claim type.
 */
package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Parses the expense claim types: {"expenseTypes":[{code, subTypeOid, genericCodeOid, description}]}.
 */
public class RequestConfig extends BaseMenuParser {

    /**
     * The context is accepted but not kept.
     */
    public RequestConfig(Context context) {
    }

    @Override
    public ApiResult parse(String response) {
        EmployeeListResponse model = new EmployeeListResponse();
        try {
            JSONObject object = new JSONObject(response);
            parseBase(model, object);
            // A missing or non-array expenseTypes gives null, which readClaimTypes treats as no
            // types; on malformed JSON the exception is printed and an unfilled model is returned.
            readClaimTypes(object.optJSONArray("expenseTypes"), model.employees);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }

    /** Reads claim types ({code, subTypeOid, genericCodeOid, description}) into the list; the benefit types share it. */
    public static void readClaimTypes(JSONArray types, List<Employee> into) {
        // Each element must be a JSON object; a missing key becomes an empty string through
        // optString.
        for (int i = 0; types != null && i < types.length(); i++) {
            Employee type = new Employee();
            type.code = types.optJSONObject(i).optString("code");
            type.subTypeOid = types.optJSONObject(i).optString("subTypeOid");
            type.genericCodeOid = types.optJSONObject(i).optString("genericCodeOid");
            type.description = types.optJSONObject(i).optString("description");
            into.add(type);
        }
    }
}
