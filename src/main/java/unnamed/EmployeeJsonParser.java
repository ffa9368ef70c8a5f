/*
 * Turns an employee pay JSON response into a ReportData. Five labelled job fields from empJobBean
 * go into extras, and four miscData values fill the title, description, imageUrl and link slots.
 * Rows of earningdata and deductiondata become items and gifts. Labels come from string resources
 * through the held Context. If a JSONException occurs, parsing stops at that point and the partly
 * filled ReportData is returned without parseBase having run.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeJsonParser extends BaseMenuParser {
    /**
     * Used only to resolve the label strings, so it must stay valid while parse runs.
     */
    public final Context context;

    public EmployeeJsonParser(Context mCon) {
        context = mCon;
    }

    @Override
    public ApiResult parse(String response) {
        ReportData employeeData = new ReportData();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // This is null when empJobBean is absent. The getString below then throws a
            // NullPointerException, which the JSONException handler does not catch.
            JSONObject employeeJobObj = jsonObject.optJSONObject("empJobBean");
            AttendanceHolder attendanceHolderGross = new AttendanceHolder();
            attendanceHolderGross.timestamp = context.getString(R.string.lbl_no_of_paydays);
            attendanceHolderGross.summary = employeeJobObj.getString("");
            employeeData.extras.add(attendanceHolderGross);
            AttendanceHolder grossPayAttendanceHolder = new AttendanceHolder();
            grossPayAttendanceHolder.timestamp = context.getString(R.string.lbl_pay);
            grossPayAttendanceHolder.summary = employeeJobObj.getString("");
            employeeData.extras.add(grossPayAttendanceHolder);
            AttendanceHolder departmentAttendanceHolder = new AttendanceHolder();
            departmentAttendanceHolder.timestamp = context.getString(R.string.lbl_department);
            departmentAttendanceHolder.summary = employeeJobObj.getString("Department");
            employeeData.extras.add(departmentAttendanceHolder);

            AttendanceHolder dobAttendanceHolder = new AttendanceHolder();
            dobAttendanceHolder.timestamp = context.getString(R.string.lbl_date_of_birth);
            dobAttendanceHolder.summary = employeeJobObj.getString("Date of Birth");
            employeeData.extras.add(dobAttendanceHolder);

            AttendanceHolder joiningDateAttendanceHolder = new AttendanceHolder();
            joiningDateAttendanceHolder.timestamp = context.getString(R.string.lbl_joining_date);
            joiningDateAttendanceHolder.summary = employeeJobObj.getString("Date of Joining");
            employeeData.extras.add(joiningDateAttendanceHolder);

            // The same null case applies when miscData is missing.
            JSONObject misatcObj = jsonObject.optJSONObject("miscData");
            // optString falls back to a default for a missing key instead of throwing. The pay
            // totals and currency are placed in slots named title, description, imageUrl and link.
            employeeData.title = misatcObj.optString("totalEarnings");
            employeeData.description = misatcObj.optString("totalDeductions");
            employeeData.imageUrl = misatcObj.optString("netPay");
            employeeData.link = misatcObj.optString("currency");

            // getJSONArray throws when earningdata is missing, which also skips the deductions and
            // parseBase.
            JSONArray earningdata = jsonObject.getJSONArray("earningdata");
            for (int i = 0; i < earningdata.length(); i++) {
                AttendanceHolder attendanceHolder = new AttendanceHolder();
                // Each row needs both earning and amount. A missing key throws and ends the whole
                // parse, keeping only the rows read so far.
                JSONObject eachItem = earningdata.getJSONObject(i);
                String earning = eachItem.getString("earning");
                String amount = eachItem.getString("amount");
                attendanceHolder.timestamp = earning;
                attendanceHolder.summary = amount;
                employeeData.items.add(attendanceHolder);
            }
            // Deduction rows also read their name from the earning key, and are stored in gifts
            // rather than items.
            JSONArray deductiondata = jsonObject.getJSONArray("deductiondata");
            for (int i = 0; i < deductiondata.length(); i++) {
                AttendanceHolder attendanceHolder = new AttendanceHolder();
                JSONObject eachItem = deductiondata.getJSONObject(i);
                String earning = eachItem.getString("earning");
                String amount = eachItem.getString("amount");
                attendanceHolder.timestamp = earning;
                attendanceHolder.summary = amount;
                employeeData.gifts.add(attendanceHolder);
            }

            // Runs last, so the shared base fields are filled only when everything above parsed.
            parseBase(employeeData, jsonObject);
        } catch (JSONException e) {
            // The exception is only printed, and the caller gets the partial result.
            e.printStackTrace();
        }
        return employeeData;
    }
}
