package unnamed;

import java.util.Date;

/**
 * The same date rules as DateFormatter, under the names the attendance presenters use.
 */
public class DateHelper {
    public static String formatStartDate(long millis) {
        return DateFormatter.formatStartDate(millis);
    }

    /** Last day of the month of the given instant. */
    public static String formatEndDate(long millis) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(millis);
        return DateFormatter.formatMonthEnd(c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.YEAR));
    }

    public static String formatMonthStart(int month, int year) {
        return DateFormatter.formatMonthStart(month, year);
    }

    public static String formatMonthEnd(int month, int year) {
        return DateFormatter.formatMonthEnd(month, year);
    }

    public static String monthStartDate(int month, int year) {
        return DateFormatter.formatMonthStart(month, year);
    }

    public static String monthEndDate(int month, int year) {
        return DateFormatter.formatMonthEnd(month, year);
    }

    public static String formatMonthTitle(Date date) {
        return DateFormatter.formatDate(date);
    }

    public static String formatMonth(Date date) {
        return DateFormatter.formatDate(date);
    }

    public static long parseDate(String date) {
        return DateFormatter.parseToMillis(date);
    }

    public static long toMillis(String date) {
        return DateFormatter.parseToMillis(date);
    }
}
