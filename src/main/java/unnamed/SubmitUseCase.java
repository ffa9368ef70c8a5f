package unnamed;

/**
 * Runs ApiClient.submitBenefitClaim off the main thread for the benefit claim form.
 */
public class SubmitUseCase extends TaskCallback {

    public String body;
    public ApiRequest2 source;

    public SubmitUseCase(ResultCallback callback, Executor2 executor, ResponseHandler2 listener, ApiRequest2 source) {
        super(callback, executor, listener);
        this.source = source;
    }

    @Override
    public void execute() throws Exception {
        this.result = ((ApiClient) this.source).submitBenefitClaim(body);
    }

    public void execute(final String body) {
        this.body = body;
        finishTask();
    }
}
