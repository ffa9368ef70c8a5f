/*
 * Links one task to a dependent one. When the source task completes, a ContinuationRunnable for it
 * is run on the given executor. The success, failure and cancel callbacks then forward their
 * outcome to taskSource, which completes the task it controls.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ContinuationTask<TResult, TContinuationResult> implements OnCanceledListener,
        OnFailureListener,
        OnResultListener<TContinuationResult>,
        OnCompleteListener<TResult> {
    public final Executor executor;
    public final Continuation<TResult, TContinuationResult> continuation;
    public final TaskCompletionSource<TContinuationResult> taskSource;

    public ContinuationTask(Executor executor,
                            Continuation<TResult, TContinuationResult> continuation,
                            TaskCompletionSource<TContinuationResult> taskSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskSource = taskSource;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // The work is handed to the executor, so the executor decides which thread runs the
        // continuation; a direct executor would run it inline.
        this.executor.execute(new ContinuationRunnable(this, task));

    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        this.taskSource.setResult(result);
    }

    @Override
    public final void onFailure(Exception exception) {
        this.taskSource.setException(exception);
    }

    @Override
    public final void onCanceled() {
        this.taskSource.setCanceled();
    }

    public static Continuation getContinuation(ContinuationTask task) {
        return task.continuation;
    }

}
