/*
 * Completion listener that passes only failed tasks on toward an OnFailureListener, by running a
 * SyncRunnable on the given executor. The listener field is checked under the lock, and the static
 * getters expose that field and the lock object to other code.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class GuardedTaskListener<TResult> implements OnCompleteListener<TResult> {
  @GuardedBy("mLock")
  public OnFailureListener listener;

  public final Executor executor;
  public final Object lock = new Object();

  public GuardedTaskListener(Executor executor, OnFailureListener onFailureListener) {
    this.executor = executor;
    listener = onFailureListener;
  }

  public static OnFailureListener getListener(GuardedTaskListener<?> taskListener) {
    return taskListener.listener;
  }

  @Override
  public final void onComplete(Task<TResult> task) {
    // Returns without doing anything when the task succeeded or was cancelled; only failures are
    // dispatched.
    if (task.isSuccessful() || task.isCanceled()) {
      return;
    }
    synchronized (lock) {
      // A null listener means there is nobody to notify, so nothing is scheduled.
      if (listener == null) {
        return;
      }
    }
    executor.execute(new SyncRunnable(this, task));
  }

  public static Object getLock(GuardedTaskListener<?> taskListener) {
    return taskListener.lock;
  }
}
