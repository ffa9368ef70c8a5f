/*
 * Parses a payslip JSON reply into a SelectedItem: base fields, a fixed run of labelled employee
 * details from empJobBean using localized labels, totals from miscData, then earnings and
 * deductions rows. A JSONException stops parsing and returns what was filled so far.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayslipParser extends BaseMenuParser {

    /**
     * Used only to look up the localized detail labels.
     */
    public final Context context;

    public PayslipParser(Context context) {
        this.context = context;
    }

    @Override
    public ApiResult parse(String jsonStr) {
        // Created before the try, so it is returned even when parsing fails.
        SelectedItem earitem = new SelectedItem();

        try {
            JSONObject jobj = new JSONObject(jsonStr);
            // read first, so that an error reply without the payslip still carries its message
            parseBase(earitem, jobj);

            // empJobBean is required; without it only the base fields are filled.
            JSONObject empBasicDetails = jobj.getJSONObject("empJobBean");
            AttendanceHolderB slipData = new AttendanceHolderB();
            slipData.timestamp = context.getString(R.string.payslip_lbl_paydays);
            slipData.summary = empBasicDetails.getString("");
            earitem.details.add(slipData);

            slipData = new AttendanceHolderB();
            slipData.timestamp = context.getString(R.string.payslip_lbl_gross);
            slipData.summary = empBasicDetails.getString("");
            earitem.details.add(slipData);

            slipData = new AttendanceHolderB();
            slipData.timestamp = context.getString(R.string.payslip_lbl_department);
            // getString throws when department is absent, which skips all remaining details,
            // totals and rows.
            slipData.summary = empBasicDetails.getString("department");
            earitem.details.add(slipData);

            slipData = new AttendanceHolderB();
            slipData.timestamp = context.getString(R.string.payslip_lbl_dob);
            // The birth date row is always added, blank when the key is missing, unlike the
            // optional rows below, which are left out.
            if(empBasicDetails.has("dateOfBirth")) {
                slipData.summary = empBasicDetails.getString("dateOfBirth");
            }else{
                slipData.summary = "";
            }
            earitem.details.add(slipData);

            slipData = new AttendanceHolderB();
            slipData.timestamp = context.getString(R.string.payslip_lbl_doj);
            // dateOfJoining is required, the same way as department.
            slipData.summary = empBasicDetails.getString("dateOfJoining");
            earitem.details.add(slipData);

            // With all three optional keys the item gets 8 detail rows, and 5 with none.
            if(empBasicDetails.has("designation")){
                slipData = new AttendanceHolderB();
                slipData.timestamp = context.getString(R.string.payslip_lbl_designation);
                slipData.summary = empBasicDetails.getString("designation");
                earitem.details.add(slipData);
            }

            if(empBasicDetails.has("bankName")){
                slipData = new AttendanceHolderB();
                slipData.timestamp = context.getString(R.string.payslip_lbl_bank);
                slipData.summary = empBasicDetails.getString("bankName");
                earitem.details.add(slipData);
            }

            if(empBasicDetails.has("bankAcctNo")){
                slipData = new AttendanceHolderB();
                slipData.timestamp = context.getString(R.string.payslip_lbl_account_no);
                slipData.summary = empBasicDetails.getString("bankAcctNo");
                earitem.details.add(slipData);
            }

            // miscData is required: without it the calls below throw NullPointerException, which
            // the JSONException catch does not cover, so it reaches the caller.
            JSONObject miscDataObj = jobj.optJSONObject("miscData");

            // Missing totals become "" rather than failing.
            earitem.totalEarnings = miscDataObj.optString("totalEarnings");
            earitem.totalDeductions = miscDataObj.optString("totalDeductions");
            earitem.netPay = miscDataObj.optString("netPay");
            earitem.employerCPF = miscDataObj.optString("employerCPF");
            earitem.currency = miscDataObj.optString("currency");

            // earningData is required, and every entry needs both earning and amount.
            JSONArray earningData = jobj.getJSONArray("earningData");

            for (int i = 0; i < earningData.length(); i++) {
                AttendanceHolderB ah2 = new AttendanceHolderB();
                JSONObject earningJsonObject = earningData.getJSONObject(i);
                String earning2 = earningJsonObject.getString("earning");
                String amount2 = earningJsonObject.getString("amount");
                ah2.timestamp = earning2;
                ah2.summary = amount2;
                earitem.earnings.add(ah2);
            }

            JSONArray deductionData = jobj.getJSONArray("deductionData");

            for (int i = 0; i < deductionData.length(); i++) {
                AttendanceHolderB ah4 = new AttendanceHolderB();
                JSONObject deductionJsonObject = deductionData.getJSONObject(i);
                // Deduction entries also take their name from the earning key.
                String earning4 = deductionJsonObject.getString("earning");
                String amount4 = deductionJsonObject.getString("amount");
                ah4.timestamp = earning4;
                ah4.summary = amount4;
                earitem.deductions.add(ah4);
            }

        } catch (JSONException e) {
            // If, for example, deductionData is missing, earnings are kept but deductions stay
            // empty.
            e.printStackTrace();
        }

        return earitem;
    }

}
