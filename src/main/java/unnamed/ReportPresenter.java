/*
 * Drives the payslip screen in four steps, each run by a new PayslipTask whose step number picks
 * the ApiClient call: 0 for years, 1 for months, 2 for dates and 3 for the payslip itself. Every
 * request body is the JSON built by body from the session's corporation, company, country and
 * employee, plus the choices made so far. The parser handed to ApiClient turns each reply into the
 * result shown through ReportView. Errors appear as messages, and invalid replies are ignored.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Payslip of the HRIS service: years, then the months of a year, then the dates of a month, then
 * the payslip of a date (payslipmonthsrestservice getyear/getmonths/getdates,
 * payslipdatarestservice getData).
 */
public class ReportPresenter extends BasePresenter {
    public final ReportView view;
    public final Context context;

    public ReportPresenter(ReportView view) {
        super(view);
        this.view = view;
        this.context = view.getHostContext();
    }

    public void loadReport(String accountId) {
        // The account id travels as screenName; year, month and date are null, so body leaves them
        // out.
        start(0, new PayslipListParser(PayslipListParser.YEARS), body(accountId, null, null, null), new ReportCallback<Report>(sessionListener) {
            @Override
            public void onSuccess(Report result) {
                view.showReport(result);
            }
        });
    }

    public void onCategorySelected(String year, String accountId) {
        // Step 1: the months of year, shown through showCategories.
        start(1, new PayslipListParser(PayslipListParser.MONTHS), body(accountId, year, null, null), new ReportCallback<DayResponse>(sessionListener) {
            @Override
            public void onSuccess(DayResponse result) {
                view.showCategories(result.items);
            }
        });
    }

    public void onYearSelected(String month, String year, String accountId) {
        // Step 2: the dates of the given month and year, shown through renderAccounts.
        start(2, new PayslipListParser(PayslipListParser.DATES), body(accountId, year, month, null), new ReportCallback<ListContainer>(sessionListener) {
            @Override
            public void onSuccess(ListContainer result) {
                view.renderAccounts(result.entries);
            }
        });
    }

    public void onMonthSelected(String date, String month, String year) {
        // Step 3 sends no screenName and uses PayslipParser, which takes the context, unlike the
        // list parser.
        start(3, new PayslipParser(context), body(null, year, month, date), new ReportCallback<SelectedItem>(sessionListener) {
            @Override
            public void onSuccess(SelectedItem result) {
                view.showSelectedItem(result);
            }
        });
    }

    public String body(String screenName, String year, String month, String date) {
        UserSession session = UserSession.getInstance(context);
        JSONObject json = new JSONObject();
        try {
            json.put("corporationCode", session.getCorporationCode());
            json.put("companyCode", session.getCompanyCode());
            json.put("countryCode", session.getCountryCode());
            json.put("employeeOid", session.getEmployeeOid());
            // JSONObject.put with a null value removes the key, so body("A", null, null, null)
            // sends only the four session fields and screenName "A".
            json.put("screenName", screenName);
            json.put("year", year);
            json.put("month", month);
            json.put("date", date);
        } catch (Exception e) {
            // A failure is only printed, and the partly filled JSON is still returned.
            e.printStackTrace();
        }
        return json.toString();
    }

    public void start(int step, BaseMenuParser parser, String body, ReportCallback<?> callback) {
        // The parser must match the step, because the callback receives the parsed result as its
        // own type.
        new PayslipTask(step, callback, new ApiClient(context, parser)).load(body);
    }

    /**
     * Inner class so onError can reach the presenter's context.
     */
    public abstract class ReportCallback<T extends ApiResult> extends ResponseHandler2<T> {
        public ReportCallback(ResponseHandler3 validator) {
            super(validator);
        }

        @Override
        public void onError(String message) {
            AppUtils.showMessage(context, message);
        }

        @Override
        public void onInvalid() {
        }
    }

    public static class PayslipTask extends TaskCallback {
        public final int step;
        public String body;

        public PayslipTask(int step, ResponseHandler2 listener, ApiRequest2 request) {
            super(ThreadPools.getInstance(), MainThreadExecutor.getInstance(), listener);
            this.step = step;
            pendingRequest = request;
        }

        public void load(String body) {
            this.body = body;
            super.finishTask();
        }

        @Override
        public void execute() throws Exception {
            ApiClient client = (ApiClient) pendingRequest;
            // Any step above 2 falls through to getPayslipData.
            result = step == 0 ? client.getPayslipYear(body) : step == 1 ? client.getPayslipMonthList(body)
                    : step == 2 ? client.getPayslipDates(body) : client.getPayslipData(body);
        }
    }
}
