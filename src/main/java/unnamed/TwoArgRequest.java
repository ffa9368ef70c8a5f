/*
 * Task that records two string arguments in finishTaskWithMessages, then passes them to fetch on
 * the pending ApiClient in execute.
 */
package unnamed;

public class TwoArgRequest extends TaskCallback {

    public String firstArg, secondArg;

    public TwoArgRequest(ResultCallback callback, Executor2 executor, ResponseHandler2 listener, ApiRequest2 request) {
        super(callback, executor, listener);
        this.listener = listener;
        pendingRequest = request;
    }

    @Override
    public void finishTaskWithMessages(String itemId, String changeType) {
        // Both values are stored before finishTask is called, so execute reads the arguments given
        // here.
        this.firstArg = itemId;
        this.secondArg = changeType;
        super.finishTask();
    }

    @Override
    public void execute() throws Exception {
        result = ((ApiClient) pendingRequest).fetch(firstArg, secondArg);
    }
}
