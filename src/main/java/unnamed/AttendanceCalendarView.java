/*
 * A view for a month calendar: it draws the model, selects a day by position, sets the title, or
 * shows an empty state.
 */
package unnamed;

public interface AttendanceCalendarView extends BaseView {
    void showCalendar(CalendarModel calendarModel);

    void selectDay(int position);

    void showMonthTitle(String title);

    void showEmpty();
}
