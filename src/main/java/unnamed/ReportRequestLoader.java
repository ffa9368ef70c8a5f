/*
 * Task that fetches payslip data for one month and year: load stores both and then calls
 * finishTask, and execute reads them through pendingRequest cast to ApiClient.
 */
package unnamed;

public class ReportRequestLoader extends TaskCallback {
    public String month, year;

    public ReportRequestLoader(ResultCallback callback, Executor2 executor, ResponseHandler2 listener, ApiRequest2 request) {
        super(callback, executor, listener);
        pendingRequest = request;
    }

    public void load(String month, String year) {
        this.month = month;
        this.year = year;
        super.finishTask();
    }

    @Override
    public void execute() throws Exception {
        result = ((ApiClient) pendingRequest).getPayslipDataForMonth(month, year);
    }
}
