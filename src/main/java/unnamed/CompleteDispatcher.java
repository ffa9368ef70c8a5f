/*
 * Hands a finished Task to a ResultListenable on a given Executor. The listener is checked under
 * lock. If it is null, nothing is scheduled. Otherwise a CompleteRunnable carrying this dispatcher
 * and the task is run on the executor.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class CompleteDispatcher<TResult> implements OnCompleteListener<TResult> {
    @GuardedBy("mLock")
    public ResultListenable<TResult> listener;
    public final Executor executor;
    public final Object lock = new Object();

    public CompleteDispatcher(Executor executor, ResultListenable<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Static accessors that expose the listener and the lock to code holding only a dispatcher
     * reference.
     */
    public static ResultListenable getListener(CompleteDispatcher dispatcher)
    {
        return dispatcher.listener;
    }

    public static Object getLock(CompleteDispatcher dispatcher)
    {
        return dispatcher.lock;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Only the null check is done under the lock. The runnable is scheduled after the lock is
        // released, so the listener can change before the runnable runs.
        synchronized (lock) {
            if (this.listener == null)
            {
                return;
            }
        }
        Executor localExecutor = this.executor;
        final CompleteRunnable runnable = new CompleteRunnable(this, task);
        localExecutor.execute(runnable);
    }
}
