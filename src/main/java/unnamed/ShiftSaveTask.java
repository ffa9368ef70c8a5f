/*
 * Sends body through ApiClient.createCoa when the task executes, keeping the reply in the
 * inherited result field.
 */
package unnamed;

public class ShiftSaveTask extends BodyRequestTask {

    public ShiftSaveTask(ResultCallback resultCallback, Executor2 executor, ResponseHandler2 responseHandler, ApiRequest2 source) {
        super(resultCallback, executor, responseHandler, source);
    }

    @Override
    public void execute() throws Exception {
        result = ((ApiClient) pendingRequest).createCoa(body);
    }
}
