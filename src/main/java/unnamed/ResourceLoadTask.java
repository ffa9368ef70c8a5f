/*
 * Task whose execute loads a value from its pending request and stores it in result. The pending
 * request must be an AccountStore, or the cast throws ClassCastException.
 */
package unnamed;

public class ResourceLoadTask extends TaskCallback {

    public ResourceLoadTask(ResultCallback result,
                            Executor2 executor, ResponseHandler2 listener, ApiRequest2 pendingRequest){
        super(result,executor,listener);
        this.listener = listener;
        this.pendingRequest = pendingRequest;

    }

    @Override
    public void execute() {
        this.result = ((AccountStore)this.pendingRequest).load();

    }

}
