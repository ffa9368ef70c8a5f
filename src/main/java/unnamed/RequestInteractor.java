package unnamed;

/**
 * Sends the change-password request.
 */
public class RequestInteractor extends TaskCallback {
    public String body;

    public RequestInteractor(ResultCallback runner, Executor2 executor, ResponseHandler2 listener, ApiRequest2 pendingRequest) {
        super(runner, executor, listener);
        this.pendingRequest = pendingRequest;
    }

    public void execute(String body) {
        this.body = body;
        finishTask();
    }

    @Override
    public void execute() throws Exception {
        result = ((ApiClient) pendingRequest).changePassword(body);
    }
}
