/*
 * load passes the request body to execute(String). The no-argument execute later sends that stored
 * body through ApiClient.getClaimTypes and keeps the reply in result.
 */
package unnamed;

/**
 * Loads the benefit claim types (BenefitClaimService/FetchClaimsType) off the main thread.
 */
public class CorporationListTask extends BodyRequestTask {

    public CorporationListTask(ResultCallback callback, Executor2 executor, ResponseHandler2 listener, ApiRequest2 source) {
        super(callback, executor, listener, source);
    }

    public void load(String body) {
        execute(body);
    }

    @Override
    public void execute() throws Exception {
        // The cast requires pendingRequest to be an ApiClient; otherwise it throws
        // ClassCastException.
        result = ((ApiClient) pendingRequest).getClaimTypes(body);
    }
}
