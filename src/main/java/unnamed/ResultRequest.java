/*
 * Task that stores the string passed to finishTaskWithMessage in resultValue before finishing.
 * execute saves that value through pendingRequest, which must be an AccountStore or the cast
 * fails.
 */
package unnamed;

public class ResultRequest extends TaskCallback {
    public String resultValue;

    public ResultRequest(ResultCallback job, Executor2 executor2, ResponseHandler2 listener, ApiRequest2 request) {
        super(job, executor2, listener);
        this.listener = listener;
        this.pendingRequest = request;
    }

    @Override
    public void finishTaskWithMessage(String result) {
        this.resultValue = result;
        super.finishTask();
    }

    @Override
    public void execute() {
        ((AccountStore) pendingRequest).saveAccount(this.resultValue);
    }
}
