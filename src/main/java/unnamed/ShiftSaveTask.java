package unnamed;

public class ShiftSaveTask extends TaskCallback {
    public String query;
    public ApiRequest2 source;

    public ShiftSaveTask(ResultCallback resultCallback, Executor2 executor, ResponseHandler2 responseHandler, ApiRequest2 source) {
        super(resultCallback, executor, responseHandler);
        this.source = source;
    }

    @Override
    public void execute() throws Exception {
        this.result = ((ApiClient) this.source).createCoa(query);
    }

    public void execute(String query) {
        this.query = query;
        finishTask();
    }
}
