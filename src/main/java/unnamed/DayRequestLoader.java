package unnamed;

public class DayRequestLoader extends TaskCallback {
    public String year;

    public DayRequestLoader(ResultCallback callback, Executor2 executor, ResponseHandler2 listener, ApiRequest2 request) {
        super(callback, executor, listener);
        pendingRequest = request;
    }

    public void load(String year) {
        this.year = year;
        super.finishTask();
    }

    @Override
    public void execute() throws Exception {
        result = ((ApiClient) pendingRequest).getPayslipMonths(year);
    }
}
