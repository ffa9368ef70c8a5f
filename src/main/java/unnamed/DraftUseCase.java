package unnamed;

/**
 * Runs ApiClient.getBenefitClaimDetails off the main thread for the benefit claim form.
 */
public class DraftUseCase extends TaskCallback {

    public String body;
    public ApiRequest2 source;

    public DraftUseCase(ResultCallback callback, Executor2 executor, ResponseHandler2 listener, ApiRequest2 source) {
        super(callback, executor, listener);
        this.source = source;
    }

    @Override
    public void execute() throws Exception {
        this.result = ((ApiClient) this.source).getBenefitClaimDetails(body);
    }

    public void execute(final String body) {
        this.body = body;
        finishTask();
    }
}
