/*
 * Drives an attendance calendar screen: it loads attendance for the current period, pages months
 * back and forward, collects enabled day hints as the selected dates and submits a timesheet
 * request. Each request is a JSON string built from a fresh UserSession and passed to a loader's
 * setQuery. Both attendanceLoader and monthLoader report to LoadCallback, which feeds
 * applyAttendance, while submitter reports to SubmitCallback. A progress dialog that cannot be
 * cancelled is shown before each request and dismissed in every callback. Submitting runs
 * submitSelectedDates, which opens a list screen with this presenter as listener, then onSubmit,
 * submitRequest and, once a success result is confirmed, refresh.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.norvenex.norvenexHRIS.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Window;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class TimesheetPresenter2 extends BasePresenter implements SubmitAction.OnSubmitListener {

    /**
     * Loads the current period; used by refresh, loadAttendance and loadIfEmpty.
     */
    public final ProfilePresenter attendanceLoader;
    /**
     * Loads one whole month while paging; its responses take the same path as those of
     * attendanceLoader.
     */
    public final ProfilePresenter monthLoader;
    public final QueryTask4 submitter;
    public LoadingView host;
    public UserSession session;
    /**
     * Comma-joined hints of enabled days, set by submitSelectedDates; it must be non-empty to
     * submit.
     */
    public String selectedDates;
    public Dialog progressDialog;
    /**
     * The four submit fields start empty, so validateInput rejects them until onSubmit fills them.
     */
    public String remarks = "";
    public String startTime = "";
    public String endTime = "";
    public String shiftType = "";
    /**
     * Captured once at construction; nextMonth uses its month and year as the upper bound for
     * paging.
     */
    public Calendar currentMonth;
    /**
     * Null until the first usable load; after that only its items and its month change.
     */
    public CalendarModel attendance;

    public TimesheetPresenter2(LoadingView host) {
        super(host);
        this.currentMonth = Calendar.getInstance();
        this.host = host;
        // Must run before any showProgress call, because that call uses progressDialog.
        this.initDialog();
        this.attendanceLoader = new ProfilePresenter(ThreadPools.getInstance(), MainThreadExecutor.getInstance(),
                new LoadCallback(sessionListener),
                new ApiClient(host.getHostContext(),
                        new AttendanceParser()));
        this.monthLoader = new ProfilePresenter(ThreadPools.getInstance(), MainThreadExecutor.getInstance(),
                new LoadCallback(sessionListener),
                new ApiClient(host.getHostContext(),
                        new AttendanceParser()));
        this.submitter = new QueryTask4(
                ThreadPools.getInstance(), MainThreadExecutor.getInstance(),
                new SubmitCallback(sessionListener),
                new ApiClient(host.getHostContext(),
                        new ErrorResponseParser()));
    }

    public final void refresh() {
        this.loadAttendance();
    }

    /**
     * attendance.getMonth() is compared with Calendar.MONTH, so it counts from 0, while month
     * requests are sent as 1 to 12. Stepping forward never loads a month past the current month of
     * the current year; those branches step the month back and close the dialog.
     */
    public void nextMonth() {
        if (attendance != null && attendance.items != null) {
            // getMonth is zero-based, so next is the zero-based target month.
            int next = attendance.getMonth() + 1;
            int currentMonth = this.currentMonth.get(Calendar.MONTH);
            int currentYear = this.currentMonth.get(Calendar.YEAR);
            this.showProgress();
            // The model's month moves before the branches, and the branches below read it back.
            attendance.setMonth(next);
            // Example: when viewing last year's November (10), next is 11 and month 12 is
            // requested.
            if (currentYear > attendance.getYear()) {
                // A next of 12 means stepping past December, so month 1 is requested with the year
                // attendance.getYear() returns.
                if (next == 12) {
                    this.monthLoader.setQuery(this.buildMonthRequest(1, attendance.getYear()));
                } else {
                    this.monthLoader.setQuery(this.buildMonthRequest(next + 1, attendance.getYear()));
                }
            } else if (currentYear == attendance.getYear()) {
                // Example with the clock in June (5): moving from May gives 5 and requests month
                // 6, moving from March gives 3 and requests month 4, and moving from June gives 6,
                // which takes the step-back branch.
                if (attendance.getMonth() == currentMonth) {
                    this.monthLoader.setQuery(this.buildMonthRequest(currentMonth + 1, attendance.getYear()));
                } else if (attendance.getMonth() < currentMonth) {
                    this.monthLoader.setQuery(this.buildMonthRequest(attendance.getMonth() + 1, attendance.getYear()));
                } else {
                    attendance.setMonth(attendance.getMonth() - 1);
                    this.hideProgress();
                }
            } else {
                // A model year later than the current year is stepped back without loading.
                attendance.setMonth(attendance.getMonth() - 1);
                this.hideProgress();
            }
        }
    }

    /**
     * The date range comes from DateFormatter applied to the current time, not from the model's
     * month. JSON errors are printed, and the partly filled object is still returned.
     */
    public final String buildAttendanceRequest() {
        JSONObject json = new JSONObject();
        try {
            this.session = new UserSession(this.host.getHostContext());
            json.put("corporationCode", this.session.getCorporationCode());
            json.put("companyCode", this.session.getCompanyCode());
            json.put("countryCode", this.session.getCountryCode());
            json.put("employeeOid", this.session.getEmployeeOid());
            json.put("loginId", this.session.getLoginId());
            json.put("startDate", DateFormatter.formatStartDate(System.currentTimeMillis()));
            json.put("endDate", DateFormatter.formatEndDate(System.currentTimeMillis()));
            json.put("associate", false);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return json.toString();
    }

    public void loadIfEmpty() {
        // Loads only while nothing is held yet; later calls leave the data on screen alone.
        if (this.attendance == null) {
            this.showProgress();
            this.attendanceLoader.setQuery(this.buildAttendanceRequest());
        }
    }

    public final void loadAttendance() {
        this.showProgress();
        this.attendanceLoader.setQuery(this.buildAttendanceRequest());
    }

    /**
     * Joins the hint of each enabled item with commas, in list order: enabled hints a and b give
     * "a,b", and no enabled item gives an empty string. attendance must be loaded first.
     */
    public final String getSelectedDatesCsv() {
        String result = "";
        Iterator iterator = this.attendance.items.iterator();
        while (true) {
            ItemInfo item;
            do {
                if (!iterator.hasNext()) {
                    return result;
                }

                item = (ItemInfo) iterator.next();
            } while (!item.enabled);

            // A comma goes before every hint except the first one.
            if (!TextUtils.isEmpty(result)) {
                result = result + ",";
            }

            result = result + item.hint;
        }
    }

    public final int findTodayIndex() {
        // Today is formatted with the device's default locale, so day names match only hints in
        // the same language, compared ignoring case.
        String today = new SimpleDateFormat("dd/MM/yyyy EE").format(new Date());
        Iterator iterator = this.attendance.items.iterator();

        ItemInfo item;
        do {
            if (!iterator.hasNext()) {
                // Returns -1 when no item carries today's hint.
                return -1;
            }

            item = (ItemInfo) iterator.next();
        } while (!today.equalsIgnoreCase(item.hint));

        return this.attendance.items.indexOf(item);
    }

    public void hideProgress() {
        this.progressDialog.dismiss();
    }

    public void initDialog() {
        this.progressDialog = new Dialog(this.host.getHostContext());
        // No title and a transparent window, so only progress_layout is visible.
        this.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.progressDialog.setContentView(R.layout.progress_layout);
        this.progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void showProgress() {
        this.progressDialog.show();
        // Cancelling is off, so the user cannot dismiss the dialog; only hideProgress closes it.
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
    }

    public final void submitRequest() {
        try {
            // The first empty field decides the message shown, and nothing is sent.
            this.validateInput();
        } catch (Exception exception) {
            this.host.showError(exception.getMessage());
            return;
        }

        this.showProgress();
        // Uses the fields stored by onSubmit; the result arrives in SubmitCallback.
        this.submitter.setQuery(this.buildSubmitRequest(this.selectedDates, this.remarks, this.startTime, this.endTime, this.shiftType));
    }

    public final void initCalendars() {
        // currentDate is parsed once: dateCalendar keeps that moment, and monthStart keeps the
        // same moment on day 1 of its month.
        long millis = DateFormatter.parseToMillis(this.attendance.currentDate);
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(millis);
        this.attendance.dateCalendar = date;
        // same moment, moved to the first day of its month
        Calendar monthStart = Calendar.getInstance();
        monthStart.setTimeInMillis(millis);
        monthStart.set(Calendar.DAY_OF_MONTH, 1);
        this.attendance.monthStart = monthStart;
    }

    public final void closeHost() {
        this.host.close();
    }

    public final void validateInput() throws Exception {
        if (TextUtils.isEmpty(this.selectedDates)) {
            throw new Exception(this.host.getHostContext().getString(R.string.msg_select_date));
        } else if (TextUtils.isEmpty(this.remarks)) {
            throw new Exception(this.host.getHostContext().getString(R.string.msg_enter_remarks));
        } else if (TextUtils.isEmpty(this.startTime)) {
            throw new Exception(this.host.getHostContext().getString(R.string.msg_enter_start_time));
        } else if (TextUtils.isEmpty(this.endTime)) {
            throw new Exception(this.host.getHostContext().getString(R.string.msg_enter_end_time));
        } else if (TextUtils.isEmpty(this.shiftType)) {
            throw new Exception(this.host.getHostContext().getString(R.string.msg_select_shift));
        }
    }

    public final void validateDates() throws Exception {
        // The same check as the first step of validateInput, run before the list screen is opened.
        if (TextUtils.isEmpty(this.selectedDates)) {
            throw new Exception(this.host.getHostContext().getString(R.string.msg_select_date));
        }
    }

    public final void applyAttendance(CalendarModel attendance) {
        try {
            // The first model received is kept and its calendars are set up. Later responses,
            // month pages included, only replace items, so the month set by paging stays on the
            // model.
            if (this.attendance == null) {
                if (attendance != null && attendance.items != null) {
                    this.attendance = attendance;
                    this.initCalendars();
                } else {
                    // A first response without items closes the screen.
                    this.closeHost();
                }
            } else {
                this.attendance.items = attendance.items;
            }

            // An empty item list still redraws the calendar, but a generic error message is shown
            // first.
            if (this.attendance != null && attendance.items.size() > 0) {
                this.host.showCalendar(this.attendance);
                // selectDay receives -1 when today is not in the shown items.
                this.host.selectDay(this.findTodayIndex());
                this.host.showMonthTitle(DateFormatter.formatDate(this.attendance.getSelectedDate().getTime()));
            } else {
                Context context = this.host.getHostContext();
                AppUtils.showMessage(context, context.getResources().getString(R.string.msg_something_went_wrong));
                this.host.showCalendar(this.attendance);
                this.host.selectDay(this.findTodayIndex());
                this.host.showMonthTitle(DateFormatter.formatDate(this.attendance.getSelectedDate().getTime()));
            }
        } catch (Exception exception) {
            // Any exception while applying, such as one from a missing model, shows the warning
            // text instead of propagating.
            AppUtils.showMessage(this.host.getHostContext(), ResourceStrings.titleWarning);
            exception.printStackTrace();
        }

    }

    /**
     * month runs from 1 to 12; DateFormatter turns it into the first and last day of that month in
     * the given year.
     */
    public final String buildMonthRequest(int month, int year) {
        JSONObject json = new JSONObject();
        try {
            this.session = new UserSession(this.host.getHostContext());
            json.put("corporationCode", this.session.getCorporationCode());
            json.put("companyCode", this.session.getCompanyCode());
            json.put("countryCode", this.session.getCountryCode());
            json.put("employeeOid", this.session.getEmployeeOid());
            json.put("loginId", this.session.getLoginId());
            json.put("startDate", DateFormatter.monthStartDate(month, year));
            json.put("endDate", DateFormatter.monthEndDate(month, year));
            json.put("associate", false);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        return json.toString();
    }

    public void previousMonth() {
        if (this.attendance != null && this.attendance.items != null) {
            this.showProgress();
            // Example: from March (2) the month becomes 1 and month 2 is requested; from January
            // it becomes -1 and month 12 is requested with getYear().
            int month = this.attendance.getMonth() - 1;
            this.attendance.setMonth(month);
            if (month == -1) {
                this.monthLoader.setQuery(this.buildMonthRequest(12, this.attendance.getYear()));
            } else {
                this.monthLoader.setQuery(this.buildMonthRequest(month + 1, this.attendance.getYear()));
            }

        }
    }

    public void submitSelectedDates() {
        if (this.attendance != null && this.attendance.items != null) {
            // Recomputed on every call from the items currently enabled.
            this.selectedDates = this.getSelectedDatesCsv();

            try {
                this.validateDates();
            } catch (Exception exception) {
                this.host.showError(exception.getMessage());
                return;
            }

            (new NavigationHelper(this.host.getHostContext())).showListFragment("", this.selectedDates, this);
        }
    }

    @Override
    public void onSubmit(String remarks, String startTime, String endTime, String shiftType) {
        this.remarks = remarks;
        this.startTime = startTime;
        this.endTime = endTime;
        this.shiftType = shiftType;
        this.submitRequest();
    }

    public final String buildSubmitRequest(String selectedDates, String reason, String startTime, String endTime, String shift) {
        // Each time must contain a colon: " 09 : 30" gives hour 09 and minute 30 after trimming. A
        // time without a colon makes index 1 throw, and that exception is not caught here.
        String[] startTimeArray = startTime.split(":");
        String[] endTimeArray = endTime.split(":");
        JSONObject jsonObject = new JSONObject();

        try {
            // Only the text before the first space, the date part of the first selected hint, is
            // sent as both start and end date. Without a space, substring throws.
            String dates = selectedDates.substring(0, selectedDates.indexOf(' '));
            this.session = new UserSession(this.host.getHostContext());
            jsonObject.put("corporationCode", this.session.getCorporationCode());
            jsonObject.put("companyCode", this.session.getCompanyCode());
            jsonObject.put("countryCode", this.session.getCountryCode());
            jsonObject.put("employeeOid", this.session.getEmployeeOid());
            jsonObject.put("remarks", reason);
            jsonObject.put("startDate", dates);
            jsonObject.put("endDate", dates);
            jsonObject.put("startTimeHour", startTimeArray[0].trim());
            jsonObject.put("startTimeMinute", startTimeArray[1].trim());
            jsonObject.put("endTimeHour", endTimeArray[0].trim());
            jsonObject.put("endTimeMinute", endTimeArray[1].trim());
            // AfterShift, ignoring case, maps to A; any other value maps to B.
            if (shift.equalsIgnoreCase("AfterShift")) {
                jsonObject.put("beforeAfterShift", "A");
            } else {
                jsonObject.put("beforeAfterShift", "B");
            }

            jsonObject.put("purpose", "purpose");
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Shows the server's footer text; only a status of success, ignoring case, reloads the data
     * once OK is tapped.
     */
    public void showSubmitResult(final SimpleSection result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.host.getHostContext());
        builder.setMessage(result.footer);
        builder.setPositiveButton(this.host.getHostContext().getString(R.string.label_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (result.status.equalsIgnoreCase("success")) {
                    TimesheetPresenter2.this.refresh();
                }

            }
        });
        builder.create().show();
    }

    /**
     * Handles the submit result; every outcome dismisses the progress dialog first.
     */
    public class SubmitCallback extends ResponseHandler2<SimpleSection> {

        public SubmitCallback(ResponseHandler3 delegate) {
            super(delegate);
        }

        @Override
        public void onSuccess(SimpleSection response) {
            TimesheetPresenter2.this.hideProgress();
            TimesheetPresenter2.this.showSubmitResult(response);
        }

        @Override
        public void onError(String message) {
            TimesheetPresenter2.this.hideProgress();
            AppUtils.showMessage(TimesheetPresenter2.this.host.getHostContext(), message);
        }

        @Override
        public void onInvalid() {
            TimesheetPresenter2.this.hideProgress();
        }
    }

    /**
     * Shared by both loaders, so month pages also go through applyAttendance after the dialog is
     * dismissed.
     */
    public class LoadCallback extends ResponseHandler2<CalendarModel> {

        public LoadCallback(ResponseHandler3 delegate) {
            super(delegate);
        }

        @Override
        public void onSuccess(CalendarModel response) {
            TimesheetPresenter2.this.hideProgress();
            TimesheetPresenter2.this.applyAttendance(response);
        }

        @Override
        public void onError(String message) {
            TimesheetPresenter2.this.hideProgress();
            AppUtils.showMessage(TimesheetPresenter2.this.host.getHostContext(), message);
        }

        @Override
        public void onInvalid() {
            TimesheetPresenter2.this.hideProgress();
        }
    }
}
