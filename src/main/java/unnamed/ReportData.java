/*
 * API result with a title, description, link and image URL, plus three attendance lists that start
 * empty.
 */
package unnamed;

import java.util.ArrayList;

public class ReportData extends ApiResult {
    public String title, description, link, imageUrl;
    public ArrayList<AttendanceHolder> items = new ArrayList<>();
    public ArrayList<AttendanceHolder> gifts = new ArrayList<>();
    public ArrayList<AttendanceHolder> extras = new ArrayList<>();
}
