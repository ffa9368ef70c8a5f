/*
 * Task callback that stores the key passed to finishTaskWithMessage and then finishes the task.
 * execute uses that key for ApiClient.requestPrimary and keeps the response in result, so execute
 * sees the key only if finishTaskWithMessage ran first.
 */
package unnamed;

public class KeyedRequest extends TaskCallback {
    public String key;

    public KeyedRequest(ResultCallback listener, Executor2 executor, ResponseHandler2 client, ApiRequest2 pendingRequest) {
        super(listener, executor, client);
        this.pendingRequest = pendingRequest;
    }

    @Override
    public void finishTaskWithMessage(String key) {
        this.key = key;
        super.finishTask();
    }

    @Override
    public void execute() throws Exception {
        // The cast requires pendingRequest to be an ApiClient; any other type throws
        // ClassCastException.
        this.result = ((ApiClient) this.pendingRequest).requestPrimary(this.key);
    }
}
