package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Date text used by the request and picker screens ("dd/MM/yyyy").
 */
public class DateFormatter {
    /** Milliseconds of a "dd/MM/yyyy" date at the start of that day, or 0 when it cannot be read. */
    public static long toMillis(String date) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy").parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
