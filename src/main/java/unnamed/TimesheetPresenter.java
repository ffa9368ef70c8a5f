/*
 * Drives a monthly shift calendar screen: it loads the current period, moves between months, and
 * submits a shift for the days the user selected. initialRequest and monthRequest both report to
 * LoadCallback, which closes the loading dialog and passes the model to applyMonthData;
 * saveRequest reports to SaveCallback, which shows the server's message. The first applied model
 * becomes monthData, and navigation and submission do nothing until it exists, so
 * loadInitialShifts must succeed first. Submitting opens a fragment with this object as its
 * SaveListener, whose onSaveConfirmed fills the shift fields and sends the save.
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

import org.json.JSONException;
import org.json.JSONObject;

public class TimesheetPresenter extends BasePresenter implements SaveListener {

    public final ProfilePresenter initialRequest;
    public final ProfilePresenter monthRequest;
    public final ShiftSaveTask saveRequest;
    public AttendanceView view;
    public Dialog loadingDialog;
    public String selectedDate;
    public CalendarModel monthData;
    public Calendar calendar = Calendar.getInstance();
    /**
     * These start empty, so validateFields rejects a save until onSaveConfirmed has supplied
     * values.
     */
    public String startTime = "";
    public String endTime = "";
    public String remarks = "";
    /**
     * True while selectedDate is the joined list from joinSelectedDates, which buildShiftJson cuts
     * at its first space; false once the save dialog has passed its own date.
     */
    public Boolean trimDate = true;
    public UserSession session;
    public String shiftTypeOid;

    public TimesheetPresenter(AttendanceView view) {
        super(view);
        this.view = view;
        initDialog();
        this.initialRequest = new ProfilePresenter(
                ThreadPools.getExecutor(),
                MainThreadExecutor.getInstance(),
                new LoadCallback(sessionListener),
                new ApiClient(view.getContext(), new AttendanceParser()));
        this.monthRequest = new ProfilePresenter(
                ThreadPools.getExecutor(),
                MainThreadExecutor.getInstance(),
                new LoadCallback(sessionListener),
                new ApiClient(view.getContext(), new AttendanceParser()));
        this.saveRequest = new ShiftSaveTask(
                ThreadPools.getExecutor(),
                MainThreadExecutor.getInstance(),
                new SaveCallback(sessionListener),
                new ApiClient(view.getContext(), new ErrorResponseParser()));
    }

    /**
     * monthData's month is zero-based like Calendar.MONTH, while buildMonthRequest takes one-based
     * months, hence the +1 on requests. The month is advanced first and stepped back where no
     * request is sent.
     */
    public void showNextMonth(){
        if(monthData != null && monthData.items != null){
            int nextMonth = monthData.getMonth() + 1;
            int nowMonth = calendar.get(Calendar.MONTH);
            int nowYear = calendar.get(Calendar.YEAR);
            showLoading();
            monthData.setMonth(nextMonth);
            if(nowYear > monthData.getYear()){
                if(nextMonth == 12){
                    monthRequest.setQuery(buildMonthRequest(1, monthData.getYear()));
                }else{
                    monthRequest.setQuery(buildMonthRequest(nextMonth + 1 , monthData.getYear()));
                }
            }else if(nowYear == monthData.getYear()){
                // monthData already holds nextMonth here. Displayed index 3 with current index 4
                // gives 4, which requests one-based month 5, the current month; displayed index 4
                // gives 5, past the current month, so the else branch puts it back and sends
                // nothing.
                if(monthData.getMonth() == nowMonth){
                    monthRequest.setQuery(buildMonthRequest(nowMonth + 1, monthData.getYear()));
                }else if(monthData.getMonth() < nowMonth){
                    monthRequest.setQuery(buildMonthRequest(monthData.getMonth() + 1, monthData.getYear()));
                }else{
                    // months after the current one are not requested
                    monthData.setMonth(monthData.getMonth() - 1);
                    hideLoading();
                }
            }else{
                // A displayed year after the current one never moves forward.
                monthData.setMonth(monthData.getMonth() - 1);
                hideLoading();
            }
        }
    }

    /**
     * Steps the zero-based month back and requests it one-based: index 3 becomes 2 and month 3 is
     * requested.
     */
    public void showPreviousMonth(){
        if(monthData != null && monthData.items != null){
            showLoading();
            int last = monthData.getMonth() - 1;
            monthData.setMonth(last);
            if(last == -1){
                monthRequest.setQuery(buildMonthRequest(12, monthData.getYear()));
            }else{
                monthRequest.setQuery(buildMonthRequest(last+1, monthData.getYear()));
            }
        }
    }

    /**
     * Runs only until a first model has been applied; later month changes go through monthRequest.
     */
    public void loadInitialShifts(){
        if(monthData == null){
            showLoading();
            initialRequest.setQuery(buildCurrentRequest());
        }
    }

    /**
     * Serves both initialRequest and monthRequest; every outcome closes the loading dialog shown
     * before the request.
     */
    public class LoadCallback extends ResponseHandler2<CalendarModel> {
        public LoadCallback(ResponseHandler3 listener) {
            super(sessionListener);
        }

        @Override
        public void onSuccess(CalendarModel data) {
            hideLoading();
            applyMonthData(data);
        }

        @Override
        public void onError(String errorMessage) {
            hideLoading();
            AppUtils.showToast(view.getContext(), errorMessage);
        }

        @Override
        public void onInvalid() {
            hideLoading();
        }
    }

    /**
     * Requires monthData to be set. Both calendars start from monthData.timestamp normalized by
     * DateFormatter.dayStartMillis, and monthStart is then moved to day 1 of that month.
     */
    public final void initMonthCalendars() {
        // populate the calendar navigation targets in our model
        long timestamp = DateFormatter.dayStartMillis(monthData.timestamp);
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.setTimeInMillis(timestamp);
        monthData.selectedCalendar = selectedCalendar;
        Calendar monthStart = Calendar.getInstance();
        monthStart.setTimeInMillis(timestamp);
        monthStart.set(Calendar.DATE, 1);
        monthData.monthStart = monthStart;
    }

    /**
     * Only the first model is kept whole; later ones replace just items, so the month, year and
     * calendars on monthData survive navigation. A first response with no data or no items shows
     * the empty view instead.
     */
    public final void applyMonthData(CalendarModel data) {
        try {
            if (monthData == null) {
                if (data != null && data.items != null) {
                    monthData = data;
                    initMonthCalendars();
                } else {
                    closeView();
                }
            } else {
                monthData.items = data.items;
            }

            // Both branches show the calendar, select today's cell and pass the formatted calendar
            // date to the view; an empty item list also shows the no_calendar toast. Any exception
            // raised while applying or showing ends in the warning toast below.
            if(monthData != null && data.items.size() > 0){
                view.showCalendar(monthData);
                view.selectDay(findTodayIndex());
                view.showError(DateFormatter.formatDisplayDate(monthData.getCalendar().getTime()));
            }else{
                Context context = view.getContext();
                AppUtils.showToast(context, context.getResources().getString(R.string.no_calendar));
                view.showCalendar(monthData);
                view.selectDay(findTodayIndex());
                view.showError(DateFormatter.formatDisplayDate(monthData.getCalendar().getTime()));
            }
        } catch (Exception e) {
            AppUtils.showToast(view.getContext(), ResourceStrings.titleWarning);
            e.printStackTrace();
        }
    }

    public final void closeView() {
        view.showEmpty();
    }

    /**
     * Body for the first load: the session's identity fields plus startDate and endDate, both
     * derived from the current time. A new UserSession is read on each call and kept in session.
     * On JSONException the fields added so far are still returned.
     */
    public final String buildCurrentRequest(){
        JSONObject user = new JSONObject();
        try {
            session = new UserSession(view.getContext());
            user.put("corporationCode", session.getCorporationCode());
            user.put("companyCode", session.getCompanyCode());
            user.put("countryCode", session.getCountryCode());
            user.put("employeeOid", session.getEmployeeOid());
            user.put("loginId", session.getLoginId());
            user.put("startDate", DateFormatter.formatDate(System.currentTimeMillis()));
            user.put("endDate", DateFormatter.formatDate(DateFormatter.dayStartMillis(System.currentTimeMillis())));
            user.put("associate", false);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return user.toString();
    }

    /**
     * month is one-based; the period runs from DateFormatter.monthStartDate to monthEndDate for
     * that month and year.
     */
    public final String buildMonthRequest(int month, int year){
        JSONObject user = new JSONObject();
        try {
            session = new UserSession(view.getContext());
            user.put("corporationCode", session.getCorporationCode());
            user.put("companyCode", session.getCompanyCode());
            user.put("countryCode", session.getCountryCode());
            user.put("employeeOid", session.getEmployeeOid());
            user.put("loginId", session.getLoginId());
            user.put("startDate", DateFormatter.monthStartDate(month, year));
            user.put("endDate", DateFormatter.monthEndDate(month, year));
            user.put("associate", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return user.toString();
    }

    /**
     * selectedDate becomes the comma-joined hints of enabled items. date is the text before the
     * first space, the date part of the first selected hint, since hints hold a date followed by a
     * weekday name.
     */
    public void submitSelectedDates(String shiftId){
        if(monthData != null && monthData.items != null){
            selectedDate = joinSelectedDates();
            try{
                validateSelectedDate();
            }catch(Exception e){
                view.showMessage(e.getMessage());
                return;
            }

            monthData.getCalendar().getTime();
            String date = selectedDate.substring(0, selectedDate.indexOf(' '));
            // This presenter is passed as the SaveListener, so confirming in the fragment leads
            // back into onSaveConfirmed.
            new NavigationHelper(view.getContext()).showDataFragment("", selectedDate, getSelectedShiftId(), date, this);
        }
    }

    @Override
    public void onSaveConfirmed(String remarks, String startTime, String endTime, String shiftTypeOid, String date, Boolean bool) {
        this.remarks = remarks;
        this.startTime = startTime;
        this.endTime = endTime;
        this.shiftTypeOid = shiftTypeOid;
        // A non-empty date from the dialog replaces the joined selection and is sent as it is;
        // otherwise selectedDate keeps the joined list and buildShiftJson trims it.
        if(date != null && date.length() > 0){
            this.selectedDate = date;
            this.trimDate = false;
        }
        submitShift();
    }

    /**
     * A failed check shows the first missing field's message and sends nothing; the loading dialog
     * opens only when a request goes out, and SaveCallback closes it.
     */
    public final void submitShift(){
        try{
            validateFields();
        }catch(Exception e){
            view.showMessage(e.getMessage());
            return;
        }

        showLoading();
        saveRequest.execute(buildShiftJson(selectedDate, remarks, startTime, endTime, shiftTypeOid, trimDate));
    }

    /**
     * Enabled items with hints A and B give A,B; none gives an empty string, which
     * validateSelectedDate rejects.
     */
    public final String joinSelectedDates(){
        String dates = "";
        for (ItemInfo item : monthData.items) {
            if (item.enabled) {
                if (!TextUtils.isEmpty(dates)) {
                    dates += ",";
                }
                dates += item.hint;
            }
        }
        return dates;
    }

    /**
     * Returns the footer of the last enabled item, or an empty string when none is enabled.
     */
    public final String getSelectedShiftId(){
        String dates = "";
        for (ItemInfo item : monthData.items) {
            if (item.enabled) {
                dates = item.footer;
            }
        }
        return dates;
    }

    /**
     * Today is formatted like the item hints, day/month/year and short weekday in the default
     * locale, and compared ignoring case; -1 means today is not among the items.
     */
    public final int findTodayIndex() {
        String todayStr = new SimpleDateFormat("dd/MM/yyyy EE").format(new Date());
        for (ItemInfo item : monthData.items) {
            if (todayStr.equalsIgnoreCase(item.hint)) {
                return monthData.items.indexOf(item);
            }
        }
        return -1;
    }

    /**
     * Checks run in a fixed order (date, remarks, start time, end time, shift type), and the first
     * empty value throws with its localized message.
     */
    public final Boolean validateFields() throws  Exception{
        if(TextUtils.isEmpty(selectedDate)){
            throw new Exception(view.getContext().getString(R.string.message_shift_date));
        }

        if(TextUtils.isEmpty(remarks)){
            throw new Exception(view.getContext().getString(R.string.message_shift_remarks));
        }

        if(TextUtils.isEmpty(startTime)){
            throw new Exception(view.getContext().getString(R.string.message_shift_start_time));
        }

        if(TextUtils.isEmpty(endTime)){
            throw new Exception(view.getContext().getString(R.string.message_shift_end_time));
        }

        if(TextUtils.isEmpty(shiftTypeOid)){
            throw new Exception(view.getContext().getString(R.string.message_shift_type_oid_null));
        }
        return true;
    }

    public final void validateSelectedDate() throws  Exception{
        if(TextUtils.isEmpty(selectedDate)){
            throw new Exception(view.getContext().getString(R.string.msg_calendar_select_date));
        }
    }

    /**
     * Times are split on ':', so 09:30 gives hour 09 and minute 30. A time without ':' fails at
     * index 1 inside the inner catch, which skips the remaining time fields but still builds the
     * rest of the body.
     */
    public final String buildShiftJson(String date, String remarks, String startTime, String endTime, String shiftTypeOid, boolean trimDate){
        String[] startDurSplit = startTime.split(":");
        String[] endDurSplit = endTime.split(":");

        JSONObject user = new JSONObject();
        try {
            // With trimDate the value is cut at its first space, which keeps the date of the first
            // selected day; the same date fills startDate and endDate.
            if(trimDate){
                date = date.substring(0, date.indexOf(' '));
            }

            session = new UserSession(view.getContext());
            user.put("corporationCode", session.getCorporationCode());
            user.put("companyCode", session.getCompanyCode());
            user.put("countryCode", session.getCountryCode());
            user.put("employeeOid", session.getEmployeeOid());
            user.put("remarks", remarks);
            user.put("startDate", date);
            user.put("endDate", date);

            try {
                user.put("startTimeHour", startDurSplit[0].trim());
                user.put("startTimeMinute", startDurSplit[1].trim());
                user.put("endTimeHour", endDurSplit[0].trim());
                user.put("endTimeMinute", endDurSplit[1].trim());
            } catch (Exception e) {
                e.printStackTrace();
            }

            user.put("shiftTypeOid", shiftTypeOid);
            // purpose, reasonOid and displayCertificate are always sent as these fixed values.
            user.put("purpose", "purpose");
            user.put("reasonOid", "");
            user.put("displayCertificate", "false");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return user.toString();
    }

    /**
     * Called from the constructor, so the dialog exists before any request can call showLoading or
     * hideLoading.
     */
    public void initDialog(){
        loadingDialog = new Dialog(view.getContext());
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.view_loading);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Back and outside touches cannot cancel the dialog, so only a hideLoading call closes it,
     * either from a callback or from a navigation branch that sends nothing.
     */
    public void showLoading(){
            loadingDialog.show();
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);

    }

    public void hideLoading(){
        loadingDialog.dismiss();

    }

    /**
     * Handles the save response: success shows the server message, an error shows a toast, and
     * every path closes the loading dialog.
     */
    public class SaveCallback extends ResponseHandler2<SimpleSection> {
        public SaveCallback(ResponseHandler3 listener) {
            super(sessionListener);
        }

        @Override
        public void onSuccess(SimpleSection data) {
            hideLoading();
            showSaveResult(data);
        }

        @Override
        public void onError(String errorMessage) {
            hideLoading();
            AppUtils.showToast(view.getContext(), errorMessage);
        }

        @Override
        public void onInvalid() {
            hideLoading();
        }
    }

    /**
     * Shows section.footer as the message. OK goes back only when section.status equals success
     * ignoring case; otherwise the screen stays so the user can try again.
     */
    public void showSaveResult(final SimpleSection section){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(view.getContext());
        alertDialog.setMessage(section.footer);
        alertDialog.setPositiveButton(view.getContext().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if(section.status.equalsIgnoreCase("success")){
                    new NavigationHelper(view.getContext()).goBack();
                }
            }
        });
        alertDialog.create().show();
    }
}
