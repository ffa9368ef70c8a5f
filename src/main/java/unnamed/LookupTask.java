package unnamed;

public class LookupTask extends TaskCallback {

    public int page;
    public String key;
    public ApiRequest source;

    public LookupTask(ResultCallback resultCallback, PostExecutor executor, ApiResponseCallback responseHandler, ApiRequest requestApi) {
        super(resultCallback, executor, responseHandler);
        this.source = requestApi;

    }

    @Override
    public void finishTask() {
        super.finishTask();
    }

    @Override
    public void execute() throws Exception {
        this.result = ((ApiClient) this.source).lookup(key, page);
    }

    public void fetch(String key, int page) {
        this.key = key;
        this.page = page;
        finishTask();
    }
}
