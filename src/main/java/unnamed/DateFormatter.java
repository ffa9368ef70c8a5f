package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates as the server sends them (dd/MM/yyyy).
 */
public class DateFormatter {

    public static long toMillis(String date) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy").parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** True when today lies between the two dates, both days included. */
    public static boolean isTodayInRange(String from, String to) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            Date today = format.parse(format.format(new Date()));
            return !today.before(format.parse(from)) && !today.after(format.parse(to));
        } catch (Exception e) {
            return false;
        }
    }
}
