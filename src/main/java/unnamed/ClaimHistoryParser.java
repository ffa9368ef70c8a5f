/*
 * Turns a claim-history JSON response into an ItemListResult whose items form one flat list with
 * section headers. parse fills the shared base fields, reads the historyRecords object, and
 * appends a pending section before an other section. Each section is a header item holding only a
 * title, followed by one row per claim, and both add methods need the context to look up that
 * title. On a parse failure the stack trace is printed and the partly filled result is still
 * returned.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClaimHistoryParser extends BaseMenuParser {
    public final Context context;

    public ClaimHistoryParser(Context context) {
        this.context = context;
    }

    @Override
    public ApiResult parse(String response) {
        ItemListResult model = new ItemListResult();
        try {
            JSONObject object = new JSONObject(response);
            parseBase(model,object);
            ArrayList<RequestItem> items = new ArrayList<>();

            // getJSONObject throws when historyRecords is absent, which jumps to the catch and
            // leaves items unassigned; the opt calls below instead accept missing arrays.
            JSONObject jsonObject = object.getJSONObject("historyRecords");

            JSONArray pendingClaimVector = jsonObject.optJSONArray("pendingClaimVector");

            // A missing or empty array adds no header, so two pending claims and no other claims
            // give three items: one header and two rows.
            if (pendingClaimVector != null && pendingClaimVector.length() > 0) {
                addPendingClaims(pendingClaimVector, items);

            }

            JSONArray otherClaimVector = jsonObject.optJSONArray("otherClaimVector");
            if (otherClaimVector != null && otherClaimVector.length() > 0) {
                addOtherClaims(otherClaimVector, items);
            }

            model.items = items;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }

    public final void addPendingClaims(JSONArray pendingClaimVector, ArrayList<RequestItem> items) {
        RequestItem headerItem = new RequestItem();
        headerItem.title = context.getString(R.string.txt_pending_claims);
        items.add(headerItem);

        for (int i = 0; i < pendingClaimVector.length(); i++) {
            RequestItem item = new RequestItem();
            // optString yields an empty string for an absent key, so these row fields are not
            // null; remarks takes the binaryFileOid value.
            item.name = pendingClaimVector.optJSONObject(i).optString("claimRefNo");
            item.amount = pendingClaimVector.optJSONObject(i).optString("claimableAmount");
            item.remarks = pendingClaimVector.optJSONObject(i).optString("binaryFileOid");
            item.status = pendingClaimVector.optJSONObject(i).optString("claimStatus");

            items.add(item);

        }
    }

    public final void addOtherClaims(JSONArray otherClaimVector, ArrayList<RequestItem> items) {
        RequestItem headerItem = new RequestItem();
        headerItem.title = context.getString(R.string.txt_other_claims);
        items.add(headerItem);

        for (int i = 0; i < otherClaimVector.length(); i++) {
            RequestItem item = new RequestItem();
            item.name = otherClaimVector.optJSONObject(i).optString("claimRefNo");
            item.amount = otherClaimVector.optJSONObject(i).optString("claimableAmount");
            item.status = otherClaimVector.optJSONObject(i).optString("claimStatus");
            item.remarks = otherClaimVector.optJSONObject(i).optString("binaryFileOid");
            items.add(item);

        }
    }

}
