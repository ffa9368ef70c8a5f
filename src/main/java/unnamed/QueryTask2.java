/*
 * Task that keeps the text given to finishTaskWithMessage as the query and then completes through
 * the base class.
 */
package unnamed;

public class QueryTask2 extends
        TaskCallback {
    public String query;

    public QueryTask2(ResultCallback resultCallback, Executor2 executor,
                      ResponseHandler2 listener, ApiRequest2 pendingRequest) {
        super(resultCallback, executor, listener);
        this.listener = listener;
        this.pendingRequest = pendingRequest;
    }

    @Override
    public void finishTaskWithMessage(String input) {
        this.query = input;
        super.finishTask();
    }

    @Override
    public void execute() throws Exception {
        // Fetches with whatever query was last stored. Before any finishTaskWithMessage call,
        // query is null.
        result = ((ApiClient) pendingRequest).fetch(query);
    }
}
