/*
 * A task that looks up a key and page number through an ApiClient and stores the reply in result.
 */
package unnamed;

public class LookupTask extends TaskCallback {

    public int page;
    public String key;
    public ApiRequest2 source;

    public LookupTask(ResultCallback resultCallback, Executor2 executor, ResponseHandler2 responseHandler, ApiRequest2 requestApi) {
        super(resultCallback, executor, responseHandler);
        this.source = requestApi;

    }

    @Override
    public void finishTask() {
        super.finishTask();
    }

    @Override
    public void execute() throws Exception {
        // source must be an ApiClient, or the cast throws ClassCastException.
        this.result = ((ApiClient) this.source).lookup(key, page);
    }

    /**
     * key and page are stored first because execute reads them from the fields.
     */
    public void fetch(String key, int page) {
        this.key = key;
        this.page = page;
        finishTask();
    }
}
