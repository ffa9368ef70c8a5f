package unnamed;

public class TokenRequest extends TaskCallback {

    public String token;

    public TokenRequest(final ResultCallback router, Executor2 uiExecutor,
                        final ResponseHandler2 userRequest,
                        final ApiRequest2 apiClientContract) {

        super(router, uiExecutor, userRequest);

        this.listener = userRequest;
        this.pendingRequest = apiClientContract;
    }

    /**
     * Stores the token, then calls the base implementation.
     *
     * @param token String.
     */
    @Override
    public void finishTaskWithMessage(String token) {
        this.token = token;
        super.finishTask();
    }

    /**
     * Requests with the stored token and keeps the result.
     */
    @Override
    public void execute() throws Exception {
        result = ((ApiClient)pendingRequest).requestToken(token);
    }

}
