/*
 * Posts the body field, set through BodyRequestTask, to ApiClient.getAttendance and keeps the
 * reply in result; pendingRequest must be an ApiClient or the cast fails.
 */
package unnamed;

/**
 * Sends the stored user's company details (attendanceservice/attendance) and returns the LoginResponse.
 */
public class LoginRepository extends BodyRequestTask {

    public LoginRepository(ResultCallback runner, Executor2 executor, ResponseHandler2 listener, ApiRequest2 pendingRequest) {
        super(runner, executor, listener, pendingRequest);
    }

    @Override
    public void execute() throws Exception {
        result = ((ApiClient) pendingRequest).getAttendance(body);
    }
}
