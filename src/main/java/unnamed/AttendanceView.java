/*
 * Methods a screen offers to show attendance calendar data, an error, an empty state or a message,
 * and to select a day.
 */
package unnamed;

public interface AttendanceView extends BaseView {

    void showCalendar(CalendarModel calendarData);

    void showError(String message);

    void showEmpty();

    void selectDay(int selectedDate);

    android.content.Context getContext();

    void showMessage(String message);
}
