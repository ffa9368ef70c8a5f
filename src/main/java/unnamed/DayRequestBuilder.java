/*
 * Fills a DayResponse with one LabeledItem for each entry of monthList. It then lets parseBase add
 * the shared fields from the same JSON object.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the payslip months: {"monthList":[{"monthNo","monthName","year"}]} plus the common
 * fields.
 */
public class DayRequestBuilder extends BaseMenuParser {
    @Override
    public DayResponse parse(String response) {
        DayResponse result = new DayResponse();
        try {
            JSONObject json = new JSONObject(response);
            JSONArray months = json.optJSONArray("monthList");
            // A missing monthList skips the loop, leaving items empty.
            for (int i = 0; months != null && i < months.length(); i++) {
                JSONObject month = months.getJSONObject(i);
                // optString does not throw on absent keys, so entries with missing fields still
                // become items.
                LabeledItem item = new LabeledItem(month.optString("monthNo"), month.optString("monthName"));
                item.tag = month.optString("year");
                result.items.add(item);
            }
            parseBase(result, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
