/*
 * Turns a JSON array of leave-request objects into a list of LeaveRequestModel entries held on an
 * ApprovalResult. Each element's fields are copied by key into a new model, and the finished list
 * replaces response.requests. The same response object is returned on every call.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ArrayResponseParser extends BaseMenuParser {
    /**
     * There is one result object per parser, so repeated parse calls overwrite and return this
     * same instance.
     */
    public ApprovalResult response = new ApprovalResult();

    @Override
    public ApiResult parse(String object) {
        try {
            JSONArray jobj = new JSONArray(object);
            ArrayList<LeaveRequestModel> requestModels = new ArrayList<>();
            // An empty array skips the loop, so requests becomes an empty list rather than null.
            if (!(jobj.length() <= 0)) {
                for (int i = 0; i < jobj.length(); i++) {
                    LeaveRequestModel model = new LeaveRequestModel();
                    model.id = jobj.optJSONObject(i).optString("");
                    model.code = jobj.optJSONObject(i).optString("");
                    model.dateFiled = jobj.optJSONObject(i).optString("dateFiled");
                    model.type = jobj.optJSONObject(i).optString("");
                    model.reason = jobj.optJSONObject(i).optString("");
                    // The employee id is read from the key empoid.
                    model.employeeId = jobj.optJSONObject(i).optString("empoid");
                    model.startDate = jobj.optJSONObject(i).optString("startDate");
                    model.startTime = jobj.optJSONObject(i).optString("startTime");
                    model.endDate = jobj.optJSONObject(i).optString("endDate");
                    model.endTime = jobj.optJSONObject(i).optString("endTime");
                    model.status = jobj.optJSONObject(i).optString("status");
                    // These values are read but not stored.
                    jobj.optJSONObject(i).optString("");
                    jobj.optJSONObject(i).optString("statusDescription");
                    jobj.optJSONObject(i).optString("currentPendingAO");
                    model.refNo = jobj.optJSONObject(i).optString("refNo");
                    requestModels.add(model);
                }
            }
            response.requests = requestModels;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
