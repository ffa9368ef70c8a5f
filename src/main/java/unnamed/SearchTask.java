/*
 * A task that searches through an ApiClient with a query string and keeps the reply in result.
 */
package unnamed;

public class SearchTask extends TaskCallback {

    public String query;

    public SearchTask(ResultCallback resultCallback, Executor2 executor, ResponseHandler2 handler, ApiRequest2 requestApi) {
        super(resultCallback, executor, handler);

        this.listener = handler;
        this.pendingRequest = requestApi;
    }

    @Override
    public void finishTaskWithMessage(String key) {
        // query is set before finishTask because execute reads it from the field.
        query = key;
        super.finishTask();

    }

    @Override
    public void execute() throws Exception {
        // pendingRequest must be an ApiClient, or the cast throws.
        result = ((ApiClient) pendingRequest).search(query);
    }
}
