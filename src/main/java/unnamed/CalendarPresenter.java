/*
 * Loads an employee's attendance month and lets the user step between months, with a blocking
 * loading dialog around each request. The constructor builds the dialog and two request objects
 * that both report to a MonthCallback, then asks for the current month. The first model received
 * is kept as month, and later responses only replace its items. nextMonth and prevMonth move the
 * model's zero-based month index and pass a query for the matching 1-based month to monthRequest.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.app.Dialog;
import android.view.Window;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class CalendarPresenter extends BasePresenter {
    public final CalendarView host;
    public String employeeId;
    public Calendar calendar = Calendar.getInstance();
    public UserSession employee;
    /**
     * Used only by loadCurrentMonth for the first load, while monthRequest serves every later
     * month change.
     */
    public final ProfilePresenter initialRequest;
    public final ProfilePresenter monthRequest;
    public Dialog loadingDialog;
    /**
     * Stays null until the first usable response, and the navigation methods do nothing while it
     * or its items are null.
     */
    public CalendarModel month;

    public CalendarPresenter(CalendarView host, String employeeId) {
        super(host);
        this.host = host;
        this.employeeId = employeeId;

        // Must run before loadCurrentMonth, because showDialog calls loadingDialog, which would
        // still be null otherwise.
        createDialog();

        this.initialRequest = new ProfilePresenter(
                ThreadPools.getInstance(),
                MainThreadExecutor.getInstance(),
                new MonthCallback(sessionListener),
                new ApiClient(
                        host.getHostContext(),
                        new AttendanceParser()
                )
        );

        this.monthRequest = new ProfilePresenter(
                ThreadPools.getInstance(),
                MainThreadExecutor.getInstance(),
                new MonthCallback(sessionListener),
                new ApiClient(
                        host.getHostContext(),
                        new AttendanceParser()
                )
        );

        loadCurrentMonth();

    }

    public final void closeScreen() {
        host.close();
    }

    /**
     * Each of the three outcomes dismisses the dialog first, so the dialog shown before a request
     * closes whichever way the handler reports back.
     */
    public class MonthCallback extends ResponseHandler2<CalendarModel> {

        public MonthCallback(ResponseHandler3 executor) {
            super(executor);
        }

        @Override
        public void onSuccess(CalendarModel result) {
            hideDialog();
            applyMonth(result);
        }

        @Override
        public void onError(String message) {
            hideDialog();
            AppUtils.showToast(host.getHostContext(),message);
        }

        @Override
        public void onInvalid() {
            hideDialog();
        }

    }

    public final void applyMonth(CalendarModel calendarModel) {
        if (month == null) {
            // A first response with no model or no items ends the screen, since there is nothing
            // to base the month bounds on.
            if (calendarModel == null || calendarModel.items == null) {
                closeScreen();
            } else {
                month = calendarModel;
                initMonthBounds();
            }
        } else {
            // After the first load only the item list is swapped in, so the month index set by the
            // navigation methods and the bounds set by initMonthBounds are kept.
            month.items = calendarModel.items;
        }
        // Results without items are not shown, and the message is the model calendar's time
        // formatted as a date.
        if (month != null && calendarModel.items != null) {
            host.showResult(month);
            host.showMessage(DateFormatter.formatDate(month.getCalendar().getTime()));
        }

    }

    public void loadCurrentMonth() {
        if (month == null) {
            showDialog();
            initialRequest.setQuery(buildRequestParams());
        }
    }

    /**
     * Moves the month index forward and asks for a new month only in the cases below. In every
     * other case the index steps back and the dialog is hidden again without a request.
     */
    public void nextMonth() {
        if (month != null && month.items != null) {

            int currentMonth = calendar.get(Calendar.MONTH);
            int currentYear = calendar.get(Calendar.YEAR);
            int nextMonth = month.getMonthIndex() + 1;

            showDialog();
            month.setMonthIndex(nextMonth);
            // In an earlier year every step is requested: index 4 gives nextMonth 5 and a query
            // for month 6, while index 11 gives nextMonth 12 and a query for month 1 of the
            // model's same year.
            if (currentYear > month.getYear()) {

                if (nextMonth == 12) {
                    monthRequest.setQuery(buildMonthParams(1, month.getYear()));
                } else {
                    monthRequest.setQuery(buildMonthParams(nextMonth + 1, month.getYear()));
                }

            } else if (currentYear == month.getYear()) {

                // In the current year, this requests the month the model now holds (1-based) while
                // it has not passed the current month.
                if (month.getMonthIndex() <= currentMonth) {
                    monthRequest.setQuery(buildMonthParams(month.getMonth() + 1, month.getYear()));
                } else {
                    month.setMonthIndex(month.getMonthIndex() - 1);
                    hideDialog();
                }

            } else {
                // In a later year a query goes out only when nextMonth equals the model's
                // getMonth() value, and any other value undoes the step.
                if (nextMonth == month.getMonth()) {
                    monthRequest.setQuery(buildMonthParams(month.getMonth(), month.getYear()));
                } else {
                    month.setMonthIndex(month.getMonthIndex() - 1);
                    hideDialog();
                }
            }
        }
    }

    public void prevMonth() {
        if (month != null && month.items != null) {
            showDialog();
            // For example, index 3 gives previousMonth 2 and a query for month 3, and index 0
            // gives -1 and a query for month 12 of the model's year.
            int previousMonth = month.getMonthIndex() - 1;
            month.setMonthIndex(previousMonth);
            // When the moved index equals getMonth(), the query uses getMonth()+1, which is the
            // same 1-based month the last branch would compute.
            if (previousMonth == month.getMonth()) {
                monthRequest.setQuery(buildMonthParams(month.getMonth() + 1, month.getYear()));
            } else {

                // Month index -1 wraps around to December
                if (previousMonth == -1) {
                    monthRequest.setQuery(buildMonthParams(12, month.getYear()));
                } else {
                    monthRequest.setQuery(buildMonthParams(previousMonth + 1, month.getYear()));
                }

            }
        }
    }

    public void showDialog() {
        // The back key and outside touches cannot dismiss it, so it stays until a MonthCallback
        // outcome calls hideDialog.
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

    }

    public void createDialog() {

        loadingDialog = new Dialog(host.getHostContext());
        // The window has no title and a transparent background, so only the load_layout content is
        // visible.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.load_layout);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    public void hideDialog() {
        loadingDialog.dismiss();
    }

    public final String buildRequestParams() {

        JSONObject params = new JSONObject();
        // The range comes from the current time, starting at formatStartDate of now and ending at
        // the end of today, not from the model's month.
        Calendar c = Calendar.getInstance();

        try {
            employee = new UserSession(host.getHostContext());
            params.put("corporationCode", employee.getCorporationCode());
            params.put("companyCode", employee.getCompanyCode());
            params.put("countryCode", employee.getCountryCode());
            params.put("employeeOid", employeeId);
            params.put("loginId", employee.getLoginId());
            params.put("startDate", DateFormatter.formatStartDate(c.getTimeInMillis()));
            params.put("endDate", DateFormatter.formatDate(DateFormatter.getEndOfDay(c.getTimeInMillis())));
            params.put("associate", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params.toString();

    }

    public final void initMonthBounds() {
        // The two calendars are separate instances set to the end of the model's day, so changing
        // one leaves the other alone; for a model time on the 17th, monthStart becomes the 1st at
        // the same time of day.
        long now = DateFormatter.getEndOfDay(month.timeMillis);

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        month.startCalendar = c;

        Calendar now1 = Calendar.getInstance();
        now1.setTimeInMillis(now);
        now1.set(Calendar.DAY_OF_MONTH, 1);
        month.monthStart = now1;

    }

    /**
     * Here month is a 1-based month number that shadows the month field, and callers pass 12 for
     * December and 1 for January.
     */
    public final String buildMonthParams(int month, int year) {

        JSONObject params = new JSONObject();

        try {
            employee = new UserSession(host.getHostContext());
            params.put("corporationCode", employee.getCorporationCode());
            params.put("companyCode", employee.getCompanyCode());
            params.put("countryCode", employee.getCountryCode());
            params.put("employeeOid", employeeId);
            params.put("loginId", employee.getLoginId());
            params.put("startDate", DateFormatter.formatMonthStart(month, year));
            params.put("endDate", DateFormatter.formatMonthEnd(month, year));
            params.put("associate", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params.toString();

    }
}
