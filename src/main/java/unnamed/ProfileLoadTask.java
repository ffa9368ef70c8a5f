/*
 * Task that fetches the personal info with a stored body, choosing its source from the runtime
 * type of pendingRequest.
 */
package unnamed;

/**
 * Loads the personal info: from the server (FetchEmpPersonalInfo) through an ApiClient, or again
 * from the local store through an AccountStore.
 */
public class ProfileLoadTask extends BodyRequestTask {

    public ProfileLoadTask(ResultCallback callback, Executor2 executor, ResponseHandler2 listener, ApiRequest2 request) {
        super(callback, executor, listener, request);
    }

    @Override
    public void finishTaskWithMessage(String body) {
        execute(body);
    }

    @Override
    public void execute() throws Exception {
        // Any request that is not an AccountStore is cast to ApiClient, so it must be one of the
        // two.
        if (pendingRequest instanceof AccountStore) {
            result = ((AccountStore) pendingRequest).getProfile(body);
        } else {
            result = ((ApiClient) pendingRequest).getEmployeePersonalInfo(body);
        }
    }
}
