/*
 * load starts the task through TaskCallback.finishTask. execute asks the ApiClient held in
 * pendingRequest for the payslip years and stores them in result.
 */
package unnamed;

public class ListRequestLoader extends TaskCallback {

    public ListRequestLoader(ResultCallback callback, Executor2 executor, ResponseHandler2 listener, ApiRequest2 request) {
        super(callback, executor, listener);
        pendingRequest = request;
    }

    public void load() {
        super.finishTask();
    }

    @Override
    public void execute() throws Exception {
        result = ((ApiClient) pendingRequest).getPayslipYears();
    }
}
