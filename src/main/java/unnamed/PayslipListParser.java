/*
 * Turns one payslip list response into a result whose type depends on kind. yearList strings go
 * into a Report, monthList objects into DayResponse items and dateList objects into ListContainer
 * entries, and parseBase then reads the shared fields.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the payslip year, month and date lists of payslipmonthsrestservice:
 * {"yearList":["2024"]}, {"monthList":[{"monthNo","monthName"}]}, {"dateList":[{"date","label"}]}.
 */
public class PayslipListParser extends BaseMenuParser {
    public static final int YEARS = 0, MONTHS = 1, DATES = 2;
    public final int kind;

    public PayslipListParser(int kind) {
        this.kind = kind;
    }

    @Override
    public ApiResult parse(String response) {
        // Any kind other than YEARS or MONTHS is handled as DATES.
        ApiResult result = kind == YEARS ? new Report() : kind == MONTHS ? new DayResponse() : new ListContainer();
        try {
            JSONObject json = new JSONObject(response);
            JSONArray list = json.optJSONArray(kind == YEARS ? "yearList" : kind == MONTHS ? "monthList" : "dateList");
            // A missing or non-array list leaves the result empty, but parseBase still runs.
            for (int i = 0; list != null && i < list.length(); i++) {
                if (kind == YEARS) {
                    ((Report) result).values.add(list.getString(i));
                } else if (kind == MONTHS) {
                    // {"monthNo":"1","monthName":"January"} gives LabeledItem("1", "January"); a
                    // missing key becomes "".
                    JSONObject month = list.getJSONObject(i);
                    ((DayResponse) result).items.add(new LabeledItem(month.optString("monthNo"), month.optString("monthName")));
                } else {
                    JSONObject date = list.getJSONObject(i);
                    Entry entry = new Entry();
                    entry.id = date.optString("date");
                    entry.name = date.optString("label");
                    ((ListContainer) result).entries.add(entry);
                }
            }
            parseBase(result, json);
        } catch (Exception e) {
            // On bad JSON the error is printed and the result is returned as built so far, with
            // parseBase skipped if the failure came first.
            e.printStackTrace();
        }
        return result;
    }
}
