/*
 * Task that stores a key and a limit. When executed, it queries its source client with them and
 * places the reply in the inherited result field.
 */
package unnamed;

public class QueryTask extends TaskCallback {
    public String key;
    public int limit;
    public ApiRequest2 source;

    public QueryTask(ResultCallback listener, Executor2 executor, ResponseHandler2 callback, ApiRequest2 request) {
        super(listener, executor, callback);

        this.listener = callback;
        this.source = request;
    }

    public void start(final String key, final int limit) {
        this.key = key;
        this.limit = limit;

        this.finishTask();
    }

    @Override
    public void execute() {
        // source must be an ApiClient, or this cast throws ClassCastException.
        result = ((ApiClient) source).getRequest(key, limit);
    }
}
