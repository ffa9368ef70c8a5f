/*
 * Submits a benefit claim by passing body to ApiClient.submitBenefitClaim and keeping the reply in
 * the inherited result field.
 */
package unnamed;

/**
 * Runs ApiClient.submitBenefitClaim off the main thread for the benefit claim form.
 */
public class SubmitUseCase extends BodyRequestTask {

    public SubmitUseCase(ResultCallback callback, Executor2 executor, ResponseHandler2 listener, ApiRequest2 source) {
        super(callback, executor, listener, source);
    }

    @Override
    public void execute() throws Exception {
        result = ((ApiClient) pendingRequest).submitBenefitClaim(body);
    }
}
