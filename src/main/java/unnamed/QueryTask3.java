/*
 * Runs a text query through the ApiClient and keeps its result. setQuery stores the query, then
 * calls finishTask. execute casts source to ApiClient.
 */
package unnamed;

public class QueryTask3 extends TaskCallback {

    public String query;

    public ApiRequest2 source;

    public QueryTask3(ResultCallback callback, Executor2 executor, ResponseHandler2 listener, ApiRequest2 source) {
        super(callback, executor, listener);
        this.listener = listener;
        this.source = source;
    }

    @Override
    public void execute() throws Exception {
        this.result = ((ApiClient)this.source).query(query);
    }

    public void setQuery(final String query) {
        this.query = query;
        finishTask();
    }
}
