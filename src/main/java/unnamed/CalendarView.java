/*
 * Screen contract for the attendance calendar: close it, show a loaded CalendarModel, or show a
 * message.
 */
package unnamed;

public interface CalendarView extends BaseView {
    void close();

    void showResult(CalendarModel calendarModel);

    void showMessage(String message);
}
