package unnamed;

/**
 * Loads the expense claim types (businessexpense/expensetypes) off the main thread.
 */
public class RequestExecutor extends TaskCallback {

    public String body;
    public ApiRequest2 source;

    public RequestExecutor(ResultCallback callback, Executor2 executor, ResponseHandler2 listener, ApiRequest2 source) {
        super(callback, executor, listener);
        this.source = source;
    }

    @Override
    public void execute() throws Exception {
        this.result = ((ApiClient) this.source).getExpenseTypes(body);
    }

    public void execute(final String body) {
        this.body = body;
        finishTask();
    }
}
