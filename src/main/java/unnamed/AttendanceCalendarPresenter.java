/*
 * Drives an attendance calendar screen. It builds JSON request bodies from the stored user
 * session, hands each one to one of two ProfilePresenter loaders, and shows the reply once
 * CalendarCallback receives it. The first reply fixes the model's month and dates; later replies
 * only swap the day items. Forward navigation is capped by today's date held in calendar. A
 * non-cancelable loading dialog is shown for each request and closed by the callback, or at once
 * when a step is refused.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceCalendarPresenter extends BasePresenter {

    /**
     * Captured once at construction and used as today's month and year when capping forward
     * navigation.
     */
    public Calendar calendar;
    public AttendanceCalendarView view;
    public CalendarModel calendarModel;
    public Dialog loadingDialog;
    /**
     * Replaced with a fresh UserSession each time a request body is built.
     */
    public UserSession employeeData;
    /**
     * Used only for the start-up load of the current month; otherLoader carries every later month
     * change. Both report to a CalendarCallback.
     */
    public final ProfilePresenter currentLoader;
    public final ProfilePresenter otherLoader;

    public AttendanceCalendarPresenter(AttendanceCalendarView view) {

        super(view);
        calendar = Calendar.getInstance();
        this.view = view;
        // The dialog must exist before loadCurrentMonth, called below, shows it.
        initDialog();
        currentLoader = new ProfilePresenter(
                ThreadPools.getExecutor(),
                MainThreadExecutor.getInstance(),
                new CalendarCallback(this.sessionListener),
                new ApiClient(view.getHostContext(), new AttendanceParser())
        );
        otherLoader = new ProfilePresenter(
                ThreadPools.getExecutor(),
                MainThreadExecutor.getInstance(),
                new CalendarCallback(this.sessionListener),
                new ApiClient(view.getHostContext(), new AttendanceParser())
        );
        loadCurrentMonth();

    }

    /**
     * Steps the model one month forward and requests that month, unless the step passes today's
     * month, in which case it is undone. Example, same year with ourMonth 5: from model month 4,
     * month becomes 5, matches ourMonth, and buildMonthRequest(6, year) is sent. From 5 it becomes
     * 6, is greater than ourMonth, and is set back to 5.
     */
    public void moveToNextMonth() {
        // Navigation is ignored until a model with items has arrived.
        if (calendarModel != null && calendarModel.items != null) {

            int month = calendarModel.getMonth() + 1;
            int ourMonth = calendar.get(Calendar.MONTH);
            int ourYear = calendar.get(Calendar.YEAR);

            showLoading();

            calendarModel.setMonth(month);

            // While the model's year is before today's year, any month may be requested.
            if (ourYear > calendarModel.getYear()) {

                // A value of 12 has run past the last 0-based month, so month 1 is requested.
                // Otherwise month + 1 gives the 1-based value the request takes.
                if (month == 12) {
                    // get next year January if month in December of this year
                    otherLoader.setQuery(buildMonthRequest(1, calendarModel.getYear()));
                } else {
                    // get next month in this year if month not December
                    otherLoader.setQuery(buildMonthRequest(month + 1, calendarModel.getYear()));
                }

            } else if (ourYear == calendarModel.getYear()) {

                if (calendarModel.getMonth() == ourMonth) {

                    otherLoader.setQuery(buildMonthRequest(ourMonth + 1, calendarModel.getYear()));

                } else if (calendarModel.getMonth() < ourMonth) {

                    otherLoader.setQuery(buildMonthRequest(calendarModel.getMonth() + 1, calendarModel.getYear()));

                } else {
                    calendarModel.setMonth(calendarModel.getMonth() - 1);
                    dismissLoading();
                }

            } else {
                // The model's year is after today's, so the step is undone.
                calendarModel.setMonth(calendarModel.getMonth() - 1);
                dismissLoading();
            }

        }
    }

    /**
     * Steps back one month with no lower limit. When month 0 becomes -1, month 12 is requested
     * with the year the model reports after setMonth(-1).
     */
    public void moveToPreviousMonth() {
        if (calendarModel != null && calendarModel.items != null) {

            showLoading();

            int month = calendarModel.getMonth() - 1;
            calendarModel.setMonth(month);

            if (month == -1) {
                otherLoader.setQuery(buildMonthRequest(12, calendarModel.getYear()));
            } else {
                otherLoader.setQuery(buildMonthRequest(month + 1, calendarModel.getYear()));
            }
        }
    }

    public final void loadCurrentMonth() {

        showLoading();

        // currentLoader gets today's range from buildRequestJson rather than a month number.
        currentLoader.setQuery(buildRequestJson());
    }

    // request body for the current month
    public final String buildRequestJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            employeeData = new UserSession(view.getHostContext());

            jsonObject.put("corporationCode", employeeData.getCorporationCode());
            jsonObject.put("companyCode", employeeData.getCompanyCode());
            jsonObject.put("countryCode", employeeData.getCountryCode());
            jsonObject.put("employeeOid", employeeData.getEmployeeOid());
            jsonObject.put("loginId", employeeData.getLoginId());
            // Both dates are derived from the current time by DateFormatter.
            jsonObject.put("startDate", DateFormatter.formatStartDate(System.currentTimeMillis()));
            jsonObject.put("endDate", DateFormatter.formatEndDate(System.currentTimeMillis()));
            // Sent as the string "false", not a JSON boolean.
            jsonObject.put("associate", "false");

        } catch (JSONException e) {
            // A failed put is only printed; the JSON built so far is still returned.
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    // index of today's entry, or -1 when it is not in the list
    public final int findTodayIndex() {
        // Today is written as day/month/year plus the short weekday name in the default locale. It
        // is compared case-insensitively with each item's hint.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy EE");
        String todayDate = dateFormat.format(new Date());

        for (ItemInfo dayEntry : calendarModel.items) {
            if (todayDate.equalsIgnoreCase(dayEntry.hint)) {
                // indexOf returns the position of the first item equal to the match.
                return calendarModel.items.indexOf(dayEntry);
            }
        }

        return -1;
    }

    /**
     * Same body as buildRequestJson, except the range covers the given month and year through
     * DateFormatter's month start and end.
     */
    public final String buildMonthRequest(int month, int year) {
        JSONObject jsonObject = new JSONObject();
        try {
            employeeData = new UserSession(view.getHostContext());

            jsonObject.put("corporationCode", employeeData.getCorporationCode());
            jsonObject.put("companyCode", employeeData.getCompanyCode());
            jsonObject.put("countryCode", employeeData.getCountryCode());
            jsonObject.put("employeeOid", employeeData.getEmployeeOid());
            jsonObject.put("loginId", employeeData.getLoginId());
            jsonObject.put("startDate", DateFormatter.formatMonthStart(month, year));
            jsonObject.put("endDate", DateFormatter.formatMonthEnd(month, year));
            jsonObject.put("associate", "false");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * The first model received is kept whole and gets its dates from setMonthRange. If that model
     * has no items, the empty view is shown and calendarModel stays null. Later replies only
     * replace items, so the navigated month and the first load's dates stay.
     */
    public final void setCalendarData(CalendarModel calendarModel) {
        try {

            if (this.calendarModel == null) {
                if (calendarModel.items == null) {
                    showNoData();
                } else {
                    this.calendarModel = calendarModel;
                    setMonthRange();
                }
            } else {
                this.calendarModel.items = calendarModel.items;
            }

            // With items, the calendar, today's position (or -1) and the month title are shown.
            // With no items, an error message comes first and the same view calls follow.
            if (this.calendarModel != null && this.calendarModel.items.size() > 0) {
                view.showCalendar(this.calendarModel);
                view.selectDay(findTodayIndex());
                view.showMonthTitle(DateFormatter.formatDate(this.calendarModel.getCalendar().getTime()));
            } else {
                Context context = view.getHostContext();
                AppUtils.showMessage(context, context.getResources().getString(R.string.error_load_attendance_data));
                view.showCalendar(this.calendarModel);
                view.selectDay(findTodayIndex());
                view.showMonthTitle(DateFormatter.formatDate(this.calendarModel.getCalendar().getTime()));
            }

        } catch (Exception e) {
            // Any exception, including one thrown by the view calls, ends in the load-error
            // message.
            Context context = view.getHostContext();
            AppUtils.showMessage(context, context.getResources().getString(R.string.error_load_attendance_data));
            e.printStackTrace();
        }
    }

    public final void setMonthRange() {
        // currentDate is parsed once. selectedDate gets that moment, and monthStart gets the same
        // time of day on day 1 of that month.
        long calendarDate = DateFormatter.parseToMillis(calendarModel.currentDate);

        Calendar c = Calendar.getInstance();

        c.setTimeInMillis(calendarDate);
        calendarModel.selectedDate = c;

        Calendar firstDay = Calendar.getInstance();
        firstDay.setTimeInMillis(calendarDate);

        firstDay.set(Calendar.DATE, 1);
        calendarModel.monthStart = firstDay;
    }

    public void initDialog() {
        loadingDialog = new Dialog(view.getHostContext());
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.global_loading_dialog);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void showLoading() {
        // The dialog ignores back and outside touches, so only dismissLoading closes it.
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    public final void showNoData() {
        view.showEmpty();
    }

    public void selectToday() {
        view.selectDay(findTodayIndex());
    }

    /**
     * An inner class, so callbacks reach the presenter's dialog, setCalendarData and view. It is
     * built with BasePresenter's sessionListener, and every outcome closes the dialog first.
     */
    public class CalendarCallback extends ResponseHandler2<CalendarModel> {

        public CalendarCallback(ResponseHandler3 host) {
            super(host);
        }

        @Override
        public void onSuccess(CalendarModel data) {
            dismissLoading();
            setCalendarData(data);
        }

        @Override
        public void onError(String message) {
            dismissLoading();
            AppUtils.showMessage(view.getHostContext(), message);
        }

        @Override
        public void onInvalid() {
            // An invalid reply only closes the dialog, with no message.
            dismissLoading();
        }


    }

}
