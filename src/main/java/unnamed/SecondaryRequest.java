/*
 * Task callback that keeps the key from finishTaskWithMessage in key1 and then finishes the task.
 * execute passes that key to ApiClient.requestSecondary and stores the response in result. The
 * constructor also sets listener to the response handler it was given.
 */
package unnamed;

public class SecondaryRequest extends TaskCallback {
    public String key1;

    public SecondaryRequest(ResultCallback listener, Executor2 executor, ResponseHandler2 industriesActivity, ApiRequest2 pendingRequest) {
        super(listener, executor, industriesActivity);
        this.listener = industriesActivity;
        this.pendingRequest = pendingRequest;
    }

    @Override
    public void finishTaskWithMessage(String key) {
        this.key1 = key;
        super.finishTask();
    }

    @Override
    public void execute() throws Exception {
        this.result = ((ApiClient) this.pendingRequest).requestSecondary(this.key1);
    }
}
