/*
 * View contract through which a presenter drives a month calendar screen and reports its results,
 * counts, messages and errors.
 */
package unnamed;

public interface LoadingView extends BaseView {

    void onStart();

    void showResult(CalendarModel calendarModel);

    void showCount(int count);

    void showMessage(String message);

    void showError(String message);

    void close();

    void showCalendar(CalendarModel calendarModel);

    void selectDay(int position);

    void showMonthTitle(String title);
}
