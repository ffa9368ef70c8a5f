package unnamed;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class TaskCompletionDispatcher<TResult> implements OnCompleteListener<TResult> {

    public final Object lock = new Object();

    @GuardedBy("mLock")
    public OnCanceledListener listener;

    public final Executor executor;

    public TaskCompletionDispatcher(Executor executor, OnCanceledListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Acts only when task.isCanceled() is true, and not at all once listener has been set to null. The null
     * check is made under lock, but the runnable is queued outside it.
     */
    @Override
    public final void onComplete(Task<TResult> task) {
        if (task.isCanceled()) {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }

            executor.execute(new CompletionRunnable(this));
        }
    }
}
