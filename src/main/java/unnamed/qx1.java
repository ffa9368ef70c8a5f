/*
 * Links a finished Task to a continuation: onComplete hands executor a a ContinuationRunnable
 * built over a new ContinuationTask with the same executor, continuation and completion source.
 * The other three callbacks settle completion source c directly with a result, an exception or a
 * cancellation, and the static a and b return the stored continuation and source.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class qx1<TResult,TContinuationResult> implements OnCanceledListener,OnFailureListener,OnResultListener<TContinuationResult>,OnCompleteListener<TResult> {
    public final Executor a;
    public final Continuation<TResult, TContinuationResult> b;
    public final TaskCompletionSource<TContinuationResult> c;

    public qx1(Executor executor, Continuation<TResult,TContinuationResult> continuation, TaskCompletionSource<TContinuationResult> taskSource) {
        this.a = executor;
        this.b = continuation;
        this.c = taskSource;
    }

    public static TaskCompletionSource b(qx1 listener) {
        return listener.c;
    }

    public static Continuation a(qx1 listener) {
        return listener.b;
    }

    @Override public final void onComplete(Task<TResult> task) {
        a.execute(new ContinuationRunnable(new ContinuationTask<>(a, b, c), task));
    }

    @Override public final void onSuccess(TContinuationResult result) {
        c.setResult(result);
    }

    @Override public final void onFailure(Exception exception) {
        c.setException(exception);
    }

    @Override public final void onCanceled() {
        c.setCanceled();
    }
}
