/*
 * Task that keeps the token passed to finishTaskWithMessage and later fetches with that token
 * through the ApiClient store.
 */
package unnamed;

public class TokenRequest3 extends TaskCallback {

    public String token;
    public ApiRequest2 store;

    public TokenRequest3(ResultCallback restCallback, Executor2 executor, ResponseHandler2 responseHandler, ApiRequest2 store) {
        super(restCallback, executor, responseHandler);
        this.listener = responseHandler;
        this.store = store;
    }

    @Override
    public void finishTaskWithMessage(String message) {
        token = message;
        super.finishTask();
    }

    @Override
    public void execute() throws Exception {
        // token stays null unless finishTaskWithMessage ran first, and store must be an ApiClient
        // or the cast throws ClassCastException.
        result = ((ApiClient)store).fetchWithToken(token);
    }
}
