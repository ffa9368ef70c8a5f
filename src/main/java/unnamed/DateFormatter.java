package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for display, and the "dd/MM/yyyy" dates the request and picker screens use.
 */
public class DateFormatter {

    /** The full date as written in the given language and country. */
    public static String format(long millis, Locale locale) {
        return DateFormat.getDateInstance(DateFormat.FULL, locale).format(new Date(millis));
    }

    public static String format(long millis) {
        return format(millis, Locale.getDefault());
    }

    public static String formatDate(long millis) {
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date(millis));
    }

    /** Milliseconds of a "dd/MM/yyyy" date at the start of that day, or 0 when it cannot be read. */
    public static long toMillis(String date) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy").parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** True when today lies between the two "dd/MM/yyyy" dates, both days included. */
    public static boolean isTodayInRange(String from, String to) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            Date today = format.parse(format.format(new Date()));
            return !today.before(format.parse(from)) && !today.after(format.parse(to));
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }
}
