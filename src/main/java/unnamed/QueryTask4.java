/*
 * Task that fetches data through an ApiClient for a stored query; setQuery stores the query and
 * starts the task, and finishTaskWithMessage ignores its message and reuses the last query.
 */
package unnamed;

public class QueryTask4 extends TaskCallback {

    public String query;
    public ApiRequest2 repository;


    public QueryTask4(ResultCallback callback2, Executor2 executor, ResponseHandler2 callback, ApiRequest2 repository) {
        super(callback2, executor, callback);
        this.repository = repository;
    }

    @Override
    public void finishTaskWithMessage(String msg) {
        super.finishTask();
    }

    @Override
    public void execute() {
        // repository must be an ApiClient, or this cast throws ClassCastException.
        result = ((ApiClient) repository).fetchData(query);
    }

    public void setQuery(String query) {
        this.query = query;
        finishTask();
    }
}
