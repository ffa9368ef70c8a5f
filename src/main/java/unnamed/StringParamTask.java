/*
 * Records a string token and, when executed, sends it through the pending ApiClient request,
 * storing the reply as the task result.
 */
package unnamed;

public class StringParamTask
        extends TaskCallback {

    public String requestToken;

    public StringParamTask(ResultCallback backgroundTaskRunner, Executor2 resultExecutor, ResponseHandler2 serviceResponseCallback, ApiRequest2 pendingRequest) {
        super(backgroundTaskRunner, resultExecutor, serviceResponseCallback);
        this.listener = serviceResponseCallback;
        this.pendingRequest = pendingRequest;
    }

    @Override
    public void finishTaskWithMessage(String requestToken) {
        // Stored before finishTask so that execute can read the token.
        this.requestToken = requestToken;
        super.finishTask();
    }

    @Override
    public void execute() throws Exception {
        result = ((ApiClient) pendingRequest).request(requestToken);
    }
}
