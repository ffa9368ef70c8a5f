/*
 * Static helpers that build a new SimpleDateFormat or Calendar on every call, in the default
 * locale and time zone, so no formatter state is shared between threads. They convert between
 * epoch milliseconds, Date and day/month/year strings. On failure they differ: some return null,
 * zero or the current time, some return false, and some throw ParseException.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for requests ("dd/MM/yyyy") and for display.
 */
public class DateFormatter {
    public static final String REQUEST = "dd/MM/yyyy";

    public static String formatMillis(long millis) {
        // Formats in the default time zone, so the same millis can fall on a different day on
        // another device.
        return new SimpleDateFormat(REQUEST).format(new Date(millis));
    }

    public static String formatDate(long millis) {
        // Gives exactly the output of formatMillis.
        return formatMillis(millis);
    }

    /** The full date as written in the given language and country. */
    public static String format(long millis, Locale locale) {
        return DateFormat.getDateInstance(DateFormat.FULL, locale).format(new Date(millis));
    }

    public static String format(long millis) {
        // Uses the device's current locale.
        return format(millis, Locale.getDefault());
    }

    /** Milliseconds of a "yyyy-MM-dd" date (the picker bounds DatePickerFragment is given). */
    public static long toMillis(String date) {
        try {
            // A malformed or null string gives 0, the epoch, rather than an error.
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** True when today lies between the two "dd/MM/yyyy" dates, both days included. */
    public static boolean isTodayInRange(String from, String to) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            // Formatting and then parsing today drops the time of day, so today compares as
            // midnight; with from and to both equal to today's date the result is true.
            Date today = format.parse(format.format(new Date()));
            return !today.before(format.parse(from)) && !today.after(format.parse(to));
        } catch (ParseException | NullPointerException e) {
            // Any null or unparseable bound gives false.
            return false;
        }
    }

    /** Month title, e.g. "March 2026". */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("MMMM yyyy").format(date);
    }

    public static String formatDisplayDate(Date date) {
        return date == null ? "" : new SimpleDateFormat("dd MMM yyyy").format(date);
    }

    /** "0930" -> "09:30". */
    public static String formatDisplayTime(String time) {
        // Takes the first two characters as hours and the rest as minutes, so "930" gives an empty
        // string and "0930" gives "09:30".
        return time == null || time.length() < 4 ? "" : time.substring(0, 2) + ":" + time.substring(2);
    }

    /** "dd/MM/yyyy" -> "dd MMM yyyy". */
    public static String format(String date) throws ParseException {
        // A malformed input throws ParseException instead of falling back to a default.
        return new SimpleDateFormat("dd MMM yyyy").format(new SimpleDateFormat(REQUEST).parse(date));
    }

    public static Date parseDate(String date) {
        try {
            // Any failure, null input included, gives null.
            return new SimpleDateFormat(REQUEST).parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    public static long parseToMillis(String date) {
        Date d = parseDate(date);
        // An unparseable date falls back to the current time, not to zero as toMillis does.
        return d == null ? System.currentTimeMillis() : d.getTime();
    }

    /** First day of the month of the given instant. */
    public static String formatStartDate(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // Calendar months count from zero, so +1 gives the 1-to-12 month that formatMonthStart
        // expects.
        return formatMonthStart(c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR));
    }

    /** Last day of the month of the given instant. */
    public static String formatEndDate(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return formatMonthEnd(c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR));
    }

    public static long dayStartMillis(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static long getEndOfDay(long millis) {
        // Adds one day less one millisecond: midnight plus 86,399,999 ms is 23:59:59.999 of the
        // same day.
        return dayStartMillis(millis) + 24L * 60 * 60 * 1000 - 1;
    }

    /** month is 1 to 12. */
    public static String formatMonthStart(int month, int year) {
        Calendar c = Calendar.getInstance();
        // clear resets every field, so the result is midnight, with no time left over from the
        // current moment.
        c.clear();
        c.set(year, month - 1, 1);
        return new SimpleDateFormat(REQUEST).format(c.getTime());
    }

    /** month is 1 to 12. */
    public static String formatMonthEnd(int month, int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // getActualMaximum gives the month's real length: 30 for month 4, and 29 for month 2 in a
        // leap year.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat(REQUEST).format(c.getTime());
    }

    public static String monthStartDate(int month, int year) {
        return formatMonthStart(month, year);
    }

    public static String monthEndDate(int month, int year) {
        return formatMonthEnd(month, year);
    }

    /** Both start with a day/month/year date ("d/M/yyyy", "dd/MM/yyyy EEE"). */
    public static boolean isSameDay(String first, String second) {
        // Compares only the leading date token, so trailing text such as a weekday is ignored; if
        // either side cannot be parsed the result is false.
        Date a = parseDay(first), b = parseDay(second);
        return a != null && b != null && a.getTime() == b.getTime();
    }

    /** True when the second date lies before the first. */
    public static boolean isPastDate(String first, String second) {
        Date a = parseDay(first), b = parseDay(second);
        // Unparseable input on either side gives false, as in isSameDay.
        return a != null && b != null && b.before(a);
    }

    public static Date parseDay(String date) {
        try {
            // The single-letter pattern reads both one-digit and two-digit days and months. A null
            // string throws inside the try, so the method returns null.
            return new SimpleDateFormat("d/M/yyyy").parse(date.trim().split(" ")[0]);
        } catch (Exception e) {
            return null;
        }
    }

    /** True when the first dd/MM/yyyy date is after the second. */
    public static boolean isAfter(String first, String second) throws ParseException {
        // Parse errors reach the caller as ParseException.
        return new SimpleDateFormat(REQUEST).parse(first).after(new SimpleDateFormat(REQUEST).parse(second));
    }

    /** True when the first dd/MM/yyyy date is on or after the second. */
    public static boolean isOnOrAfter(String first, String second) throws ParseException {
        // Equal dates count as on or after.
        return !new SimpleDateFormat(REQUEST).parse(first).before(new SimpleDateFormat(REQUEST).parse(second));
    }

    /** Today as dd/MM/yyyy, the claim form's date format. */
    public static String today() {
        return new SimpleDateFormat(REQUEST).format(new Date());
    }
}
