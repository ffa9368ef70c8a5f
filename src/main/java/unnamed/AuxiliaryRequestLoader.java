/*
 * A TaskCallback that keeps the request it is given and whose execute does nothing.
 */
package unnamed;

/**
 * Built by DialogRequestController and never started.
 */
public class AuxiliaryRequestLoader extends TaskCallback {

    public AuxiliaryRequestLoader(ResultCallback callback, Executor2 executor, ResponseHandler2 listener, ApiRequest2 request) {
        super(callback, executor, listener);
        // pendingRequest is the field inherited from TaskCallback.
        pendingRequest = request;
    }

    @Override
    public void execute() throws Exception {
    }
}
