/*
 * Reads the year strings into an EventItem in array order, then the common fields; a missing
 * yearList leaves entries empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the payslip years: {"yearList":["2024","2023"]} plus the common fields.
 */
public class ListRequestBuilder extends BaseMenuParser {
    @Override
    public EventItem parse(String response) {
        EventItem result = new EventItem();
        try {
            JSONObject json = new JSONObject(response);
            JSONArray years = json.optJSONArray("yearList");
            for (int i = 0; years != null && i < years.length(); i++) {
                result.entries.add(years.getString(i));
            }
            // This runs after the loop, so an exception while reading years skips it and leaves
            // the common fields unset.
            parseBase(result, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
