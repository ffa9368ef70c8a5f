package unnamed;

/**
 * Sends the stored user's company details (attendanceservice/attendance) and returns the LoginResponse.
 */
public class LoginRepository extends TaskCallback {
    public String body;

    public LoginRepository(ResultCallback runner, Executor2 executor, ResponseHandler2 listener, ApiRequest2 pendingRequest) {
        super(runner, executor, listener);
        this.pendingRequest = pendingRequest;
    }

    public void execute(String body) {
        this.body = body;
        finishTask();
    }

    @Override
    public void execute() throws Exception {
        result = ((ApiClient) pendingRequest).getAttendance(body);
    }
}
