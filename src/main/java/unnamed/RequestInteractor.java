/*
 * Changes the password by passing body to ApiClient.changePassword and keeping the reply in the
 * inherited result field.
 */
package unnamed;

/**
 * Sends the change-password request.
 */
public class RequestInteractor extends BodyRequestTask {

    public RequestInteractor(ResultCallback runner, Executor2 executor, ResponseHandler2 listener, ApiRequest2 pendingRequest) {
        super(runner, executor, listener, pendingRequest);
    }

    @Override
    public void execute() throws Exception {
        result = ((ApiClient) pendingRequest).changePassword(body);
    }
}
