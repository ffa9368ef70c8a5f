package unnamed;

/**
 * Loads the expense claim history (businessexpense/fetchclaimhistory) off the main thread.
 */
public class FetchTask extends TaskCallback {

    public String body;
    public ApiRequest2 source;

    public FetchTask(ResultCallback callback, Executor2 executor, ResponseHandler2 listener, ApiRequest2 source) {
        super(callback, executor, listener);
        this.source = source;
    }

    @Override
    public void finishTaskWithMessage(String message) {
        body = message;
        super.finishTask();
    }

    @Override
    public void execute() throws Exception {
        this.result = ((ApiClient) this.source).getExpenseClaimHistory(body);
    }
}
