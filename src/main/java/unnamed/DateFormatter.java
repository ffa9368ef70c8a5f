package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date conversions shared by the screens.
 */
public class DateFormatter {

    /** Milliseconds of a "yyyy-MM-dd" date (0 when it cannot be read). */
    public static long toMillis(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** True when the first dd/MM/yyyy date is after the second. */
    public static boolean isAfter(String first, String second) throws ParseException {
        return parseForm(first).after(parseForm(second));
    }

    /** True when the first dd/MM/yyyy date is on or after the second. */
    public static boolean isOnOrAfter(String first, String second) throws ParseException {
        return !parseForm(first).before(parseForm(second));
    }

    /** Today as dd/MM/yyyy, the form's date format. */
    public static String today() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
    }

    public static Date parseForm(String date) throws ParseException {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(date);
    }
}
