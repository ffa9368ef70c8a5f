package unnamed;

/**
 * Loads the benefit claim types (BenefitClaimService/FetchClaimsType) off the main thread.
 */
public class CorporationListTask extends TaskCallback {

    public String body;
    public ApiRequest2 source;

    public CorporationListTask(ResultCallback callback, Executor2 executor, ResponseHandler2 listener, ApiRequest2 source) {
        super(callback, executor, listener);
        this.source = source;
    }

    @Override
    public void execute() throws Exception {
        this.result = ((ApiClient) this.source).getClaimTypes(body);
    }

    public void load(final String body) {
        this.body = body;
        finishTask();
    }
}
