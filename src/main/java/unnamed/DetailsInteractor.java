/*
 * setQuery starts the task with the query as the request body. execute then sends that body
 * through ApiClient.getExpenseClaimDetails and stores the reply in result.
 */
package unnamed;

/**
 * Loads an expense claim form definition (businessexpense/fetchclaimdetails) off the main thread.
 */
public class DetailsInteractor extends BodyRequestTask {

    public DetailsInteractor(ResultCallback callback, Executor2 executor, ResponseHandler2 listener, ApiRequest2 source) {
        super(callback, executor, listener, source);
    }

    public void setQuery(String query) {
        execute(query);
    }

    @Override
    public void execute() throws Exception {
        // The cast requires pendingRequest to be an ApiClient.
        result = ((ApiClient) pendingRequest).getExpenseClaimDetails(body);
    }
}
