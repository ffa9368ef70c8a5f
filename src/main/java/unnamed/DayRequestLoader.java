/*
 * A BodyRequestTask for payslip months. load starts it with the year as the body, and execute
 * passes that body to ApiClient.getPayslipMonths, keeping the reply in result.
 */
package unnamed;

public class DayRequestLoader extends BodyRequestTask {

    public DayRequestLoader(ResultCallback callback, Executor2 executor, ResponseHandler2 listener, ApiRequest2 request) {
        super(callback, executor, listener, request);
    }

    public void load(String year) {
        execute(year);
    }

    @Override
    public void execute() throws Exception {
        result = ((ApiClient) pendingRequest).getPayslipMonths(body);
    }
}
