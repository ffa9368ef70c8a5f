/*
 * View callbacks for a loaded calendar, a failure message and completion.
 */
package unnamed;

public interface ResultListener extends BaseView {

    void onSuccess(CalendarModel calendarModel);

    void onFailure(String message);

    void onDone();
}
