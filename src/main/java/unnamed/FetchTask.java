/*
 * Background task that loads the expense claim history. finishTaskWithMessage hands the request
 * body to the inherited execute(String), and the no-argument execute() then calls the API client
 * and stores what it returns in result.
 */
package unnamed;

/**
 * Loads the expense claim history (businessexpense/fetchclaimhistory) off the main thread.
 */
public class FetchTask extends BodyRequestTask {

    public FetchTask(ResultCallback callback, Executor2 executor, ResponseHandler2 listener, ApiRequest2 source) {
        super(callback, executor, listener, source);
    }

    @Override
    public void finishTaskWithMessage(String body) {
        execute(body);
    }

    @Override
    public void execute() throws Exception {
        // pendingRequest must be an ApiClient, or this cast throws ClassCastException.
        result = ((ApiClient) pendingRequest).getExpenseClaimHistory(body);
    }
}
