package unnamed;

/**
 * On success runs the holder's completion callback; on failure passes the error message to
 * delegate.
 */
public final class TaskCompletionForwarder implements AuthCallback<Void> {
    public final CompletionHolder holder;
    public final AuthCallback delegate;

    public TaskCompletionForwarder(CompletionHolder holder, AuthCallback delegate) {
        this.holder = holder;
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(Void result) {
        holder.callback.onCompleted();
    }

    @Override
    public final void onFailure(String errMsg) {
        delegate.onFailure(errMsg);
    }
}
