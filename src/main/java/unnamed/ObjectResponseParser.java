/*
 * Parses a JSON object describing the outcome of approval actions into the parser's
 * ApprovalActionResult. Common fields go through parseBase, four text fields are copied with
 * optString, and four arrays of COA and OT numbers become string lists. The same result object is
 * returned on every call, even after a parse error.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ObjectResponseParser extends BaseMenuParser {
    public ApprovalActionResult response = new ApprovalActionResult();

    @Override
    public ApiResult parse(String output) {
        try {
            // Text that is not a JSON object throws here, before any field of response is written.
            JSONObject object = new JSONObject(output);
            parseBase(response, object);
            // optString yields an empty string for a missing key, so these four fields are never
            // null after a successful parse.
            response.error = object.optString("error");
            response.description = object.optString("description");
            response.data = object.optString("data");
            response.localizedMessage = object.optString("localizedMessage");
            ArrayList<String> apprCoaVector = new ArrayList<>();
            // A missing or non-array key gives null here and an empty list below, so each of the
            // four lists is set even when its key is absent.
            JSONArray apprCoaArr = object.optJSONArray("approvedCOANumbers");
            if (apprCoaArr != null) {
                if (apprCoaArr.length() > 0) {
                    for (int i = 0; i < apprCoaArr.length(); i++) {
                        apprCoaVector.add(apprCoaArr.optString(i));
                    }
                }
            }
            response.approvedCoaNumbers = apprCoaVector;
            ArrayList<String> rejCoaVector = new ArrayList<>();
            JSONArray rejCoaArr = object.optJSONArray("rejectedCOANumbers");
            if (rejCoaArr != null) {
                if (rejCoaArr.length() > 0) {
                    for (int i = 0; i < rejCoaArr.length(); i++) {
                        rejCoaVector.add(rejCoaArr.optString(i));
                    }
                }
            }
            response.rejectedCoaNumbers = rejCoaVector;
            ArrayList<String> apprOtVector = new ArrayList<>();
            JSONArray apprOtArr = object.optJSONArray("approvedOTNumbers");
            if (apprOtArr != null) {
                if (apprOtArr.length() > 0) {
                    for (int i = 0; i < apprOtArr.length(); i++) {
                        apprOtVector.add(apprOtArr.optString(i));
                    }
                }
            }
            response.approvedOtNumbers = apprOtVector;
            ArrayList<String> rejOtVector = new ArrayList<>();
            JSONArray rejOtArr = object.optJSONArray("rejectedOTNumbers");
            if (rejOtArr != null) {
                if (rejOtArr.length() > 0) {
                    for (int i = 0; i < rejOtArr.length(); i++) {
                        rejOtVector.add(rejOtArr.optString(i));
                    }
                }
            }
            response.rejectedOtNumbers = rejOtVector;
        } catch (JSONException e) {
            e.printStackTrace();
            return response;
        }
        return response;
    }
}
