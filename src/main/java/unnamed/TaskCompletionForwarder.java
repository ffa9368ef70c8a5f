/*
 * Bridges an AuthResultListener of Void. A success marks the holder's task source completed and
 * ignores the null result, and a failure passes its message straight to the delegate.
 */
package unnamed;

public final class TaskCompletionForwarder implements AuthResultListener<Void> {
    public final CompletionHolder holder;
    public final AuthResultListener delegate;

    public TaskCompletionForwarder(CompletionHolder holder, AuthResultListener delegate) {
        this.holder = holder;
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(Void result) {
        holder.taskSource.onCompleted();
    }

    @Override
    public final void onFailure(String errMsg) {
        delegate.onFailure(errMsg);
    }
}
