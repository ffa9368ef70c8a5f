package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for display.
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
}
