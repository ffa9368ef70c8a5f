/*
 * Parses a JSON overtime request into a RequestDetails, copying each field by key with optString,
 * which gives an empty string for an absent key. Malformed JSON is printed, and the object is
 * returned as filled so far.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class OvertimeResponseParser extends BaseMenuParser {

    /**
     * The same object is reused across calls, so a second parse overwrites these fields and
     * returns the same instance.
     */
    public RequestDetails overtime = new RequestDetails();

    @Override
    public ApiResult parse(String data) {
        try {
            JSONObject jsonObj = new JSONObject(data);
            overtime.requestName = jsonObj.optString("");
            overtime.requestId = jsonObj.optString("");
            // The JSON key names differ from the field names, for example empNumber here and refNo
            // for referenceNo.
            overtime.employeeId = jsonObj.optString("empNumber");
            overtime.submittedOn = jsonObj.optString("dateFiled");
            overtime.managerName = jsonObj.optString("");
            overtime.startDate = jsonObj.optString("startDate");
            overtime.startTimeHour = jsonObj.optString("startTimeHour");
            overtime.startTimeMinute = jsonObj.optString("startTimeMinute");
            overtime.endDate = jsonObj.optString("endDate");
            overtime.endTime = jsonObj.optString("endTime");
            overtime.endDate = jsonObj.optString("endDate");
            overtime.endTime = jsonObj.optString("endTime");
            overtime.referenceNo = jsonObj.optString("refNo");
            overtime.remarks = jsonObj.optString("remarks");
            overtime.comment = jsonObj.optString("comment");
            overtime.approvedOTHours = jsonObj.optString("approvedOTHours");
            // natureOfDuties is read from the beforeAfterShift key.
            overtime.natureOfDuties = jsonObj.optString("beforeAfterShift");
            overtime.purpose = jsonObj.optString("purpose");
        }catch(JSONException e){
            e.printStackTrace();
        }
        return overtime;
    }

}
