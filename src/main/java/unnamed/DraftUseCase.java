/*
 * Inherits BodyRequestTask's body handling. execute sends the stored body through the client and
 * keeps the reply in result.
 */
package unnamed;

/**
 * Runs ApiClient.getBenefitClaimDetails off the main thread for the benefit claim form.
 */
public class DraftUseCase extends BodyRequestTask {

    public DraftUseCase(ResultCallback callback, Executor2 executor, ResponseHandler2 listener, ApiRequest2 source) {
        super(callback, executor, listener, source);
    }

    @Override
    public void execute() throws Exception {
        // pendingRequest must be an ApiClient for this cast to succeed.
        result = ((ApiClient) pendingRequest).getBenefitClaimDetails(body);
    }
}
