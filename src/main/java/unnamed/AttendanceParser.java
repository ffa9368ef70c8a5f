/*
 * Turns an attendance JSON reply into the CalendarModel held in the data field, which is reused
 * and returned by every call. After the base fields are filled, currentDate is stamped with the
 * present time. The daily rows of the first associate entry then become ItemInfo items, and start
 * and end calendars are set from currentDate. A JSONException prints its stack trace and the
 * partly filled model is still returned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceParser extends BaseMenuParser {

    public CalendarModel data = new CalendarModel();

    @Override
    public ApiResult parse(String response) {
        // a reply without the attendance array carries no items, not the last month's
        data.items = null;

        try {
            JSONObject jsonResponse = new JSONObject(response);

            parseBase(data, jsonResponse);

            data.currentDate = DateFormatter.formatMillis(System.currentTimeMillis());

            JSONArray fDaysAr = jsonResponse.optJSONArray("empAssociateAttendance");
            JSONObject fDaysObject;
            JSONArray fDaysArrayObj;
            if (fDaysAr != null && fDaysAr.length() > 0) {
                // Only the element at index 0 is read, since this loop runs exactly once.
                for (int i = 0; i < 1; i++) {
                    fDaysObject = fDaysAr.optJSONObject(0);
                    fDaysArrayObj = fDaysObject.optJSONArray("empAttendance");
                    // A present associate entry always yields a list, empty if it has no
                    // attendance rows; a missing array leaves items null.
                    data.items = new ArrayList<>();
                    JSONObject fDayObj;
                    if (fDaysArrayObj != null && fDaysArrayObj.length() > 0) {
                        for (int j = 0; j < fDaysArrayObj.length(); j++) {
                            fDayObj = fDaysArrayObj.optJSONObject(j);
                            // Rows whose workDate is OT Basic, in any letter case, are dropped. A
                            // row without workDate throws JSONException, which ends the parse with
                            // the rows gathered so far and skips the calendar setup below.
                            if (!fDayObj.getString("workDate").equalsIgnoreCase("OT Basic")) {
                                ItemInfo ad1 = new ItemInfo();
                                // Tags keep the 1-based position in the source array, so a dropped
                                // row leaves a gap: if j=1 is skipped, tags run 1, 3.
                                ad1.tag = String.valueOf(j + 1);
                                ad1.hint = fDayObj.optString("workDate");
                                ad1.label = fDayObj.optString("dayType");
                                ad1.value = fDayObj.optString("timeInOut");
                                ad1.footer = fDayObj.optString("shift");
                                ad1.summary = fDayObj.optString("calculatedTime");
                                data.items.add(ad1);
                            }
                        }
                    }
                }

                for (int i = 0; i < 1; i++) {
                    JSONObject root = fDaysAr.optJSONObject(0);
                    JSONArray empTimeAr = root.optJSONArray("");

                    if (empTimeAr != null && empTimeAr.length() > 0) {
                        for (int j = 0; j < empTimeAr.length(); j++) {
                            JSONObject empTimeOdj = empTimeAr.optJSONObject(j);
                            data.fromTime = empTimeOdj.optString("");
                            data.toTime = empTimeOdj.optString("");
                        }
                    }
                }
            }


            // Both calendars start at the instant parsed back from currentDate but are separate
            // objects, so moving one leaves the other unchanged.
            long timeInMills = DateFormatter.parseToMillis(data.currentDate);
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTimeInMillis(timeInMills);
            data.startCalendar = startCalendar;
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTimeInMillis(timeInMills);
            data.endCalendar = endCalendar;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }
}
