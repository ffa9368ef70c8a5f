/*
 * Fetches the expense types by passing body to ApiClient.getExpenseTypes when the task executes.
 */
package unnamed;

/**
 * Loads the expense claim types (businessexpense/expensetypes) off the main thread.
 */
public class RequestExecutor extends BodyRequestTask {

    public RequestExecutor(ResultCallback callback, Executor2 executor, ResponseHandler2 listener, ApiRequest2 source) {
        super(callback, executor, listener, source);
    }

    @Override
    public void execute() throws Exception {
        // pendingRequest must be an ApiClient or the cast throws ClassCastException; the reply is
        // kept in the inherited result field.
        result = ((ApiClient) pendingRequest).getExpenseTypes(body);
    }
}
