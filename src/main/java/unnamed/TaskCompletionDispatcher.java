package unnamed;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class TaskCompletionDispatcher<TResult> implements cy1<TResult> {

    public final Object lock = new Object();

    @GuardedBy("mLock")
    public ex1 listener;

    public final Executor executor;

    public TaskCompletionDispatcher(Executor executor, ex1 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Acts only when task.c() is true, and not at all once listener has been set to null. The null
     * check is made under lock, but the runnable is queued outside it.
     */
    @Override
    public final void a(kx1 task) {
        if (task.c()) {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }

            executor.execute(new CompletionRunnable(this));
        }
    }
}
