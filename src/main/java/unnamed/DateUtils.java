package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks on the claim form dates, which are written dd/MM/yyyy.
 */
public class DateUtils {

    public static Date parse(String date) throws ParseException {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(date);
    }

    /** True when the start date is after the end date. */
    public static boolean isInvalidRange(String start, String end) throws ParseException {
        return parse(start).after(parse(end));
    }

    /** True when date is on or before the limit. */
    public static boolean isDateAllowed(String limit, String date) throws ParseException {
        return !parse(date).after(parse(limit));
    }

    public static String getToday() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
    }
}
