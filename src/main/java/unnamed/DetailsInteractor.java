package unnamed;

/**
 * Loads an expense claim form definition (businessexpense/fetchclaimdetails) off the main thread.
 */
public class DetailsInteractor extends TaskCallback {

    public String query;
    public ApiRequest2 source;

    public DetailsInteractor(ResultCallback callback, Executor2 executor, ResponseHandler2 listener, ApiRequest2 source) {
        super(callback, executor, listener);
        this.source = source;
    }

    @Override
    public void execute() throws Exception {
        this.result = ((ApiClient) this.source).getExpenseClaimDetails(query);
    }

    public void setQuery(final String query) {
        this.query = query;
        finishTask();
    }
}
