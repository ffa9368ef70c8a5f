/*
 * Holds one month's attendance items plus the time the model was created. The shown month is a
 * Calendar built lazily from that time and pinned to day 1, and all month and year getters and
 * setters go through it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * One month of attendance rows. The shown month lives in a lenient Calendar, so stepping past
 * December or before January moves the year as well.
 */
public class CalendarModel extends ApiResult {
    public ArrayList<ItemInfo> items;
    public String currentDate;
    public String fromTime;
    public String toTime;
    /**
     * Fixed at construction; both the month start and getDay derive from it.
     */
    public long timeMillis = System.currentTimeMillis();
    public long timestamp = timeMillis;
    public Calendar startCalendar;
    public Calendar endCalendar;
    public Calendar selectedDate;
    public Calendar selectedCalendar;
    public Calendar dateCalendar;
    public Calendar monthStart;

    public Calendar getCalendar() {
        if (monthStart == null) {
            monthStart = Calendar.getInstance();
            monthStart.setTimeInMillis(timeMillis);
            // Pinning to day 1 keeps setMonth from overflowing: on 31 January in a non-leap year,
            // setting February would otherwise become 3 March.
            monthStart.set(Calendar.DATE, 1);
        }
        return monthStart;
    }

    public Calendar getSelectedDate() {
        return getCalendar();
    }

    /** 0-based, like Calendar.MONTH. */
    public int getMonth() {
        return getCalendar().get(Calendar.MONTH);
    }

    public void setMonth(int month) {
        // Calendar is lenient by default, so setMonth(12) in 2024 gives January 2025.
        getCalendar().set(Calendar.MONTH, month);
    }

    public int getMonthIndex() {
        return getMonth();
    }

    public void setMonthIndex(int month) {
        setMonth(month);
    }

    public int getYear() {
        return getCalendar().get(Calendar.YEAR);
    }

    public int getFullYear() {
        return getYear();
    }

    /** Day of the model's own date (the day it was loaded). */
    public int getDay() {
        // A separate Calendar is used because monthStart is always day 1 and may have been moved
        // to another month.
        Calendar own = Calendar.getInstance();
        own.setTimeInMillis(timeMillis);
        return own.get(Calendar.DAY_OF_MONTH);
    }
}
