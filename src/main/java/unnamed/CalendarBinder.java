/*
 * The constructor takes a presenter and a calendar view but stores neither.
 */
package unnamed;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;

public class CalendarBinder {

    public CalendarBinder(CalendarEvents presenter, CompactCalendarView compactCalendarView) {
    }
}
