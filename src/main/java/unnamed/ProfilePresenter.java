/*
 * TaskCallback that fetches data for a query string: setQuery or finishTaskWithMessage stores the
 * query and finishes the task, and execute passes that query to the loader, cast to ApiClient,
 * storing the response in result.
 */
package unnamed;

public class ProfilePresenter extends TaskCallback {

    public ApiRequest2 loader;
    public String query;

    @Override
    public void finishTaskWithMessage(String message) {
        query = message;
        super.finishTask();
    }

    @Override
    public void execute() {
        result = ((ApiClient)loader).fetch(query);

    }

    public ProfilePresenter(ResultCallback database, Executor2 mExecutor, ResponseHandler2 mHandler, ApiRequest2 loader) {
        super(database, mExecutor, mHandler);
        this.loader = loader;
    }

    public void setQuery(String query) {
        this.query = query;

        finishTask();
    }
}
