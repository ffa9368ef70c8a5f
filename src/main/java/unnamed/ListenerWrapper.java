/*
 * Adapts an OnResultListener to task completion. onComplete ignores unsuccessful tasks, checks
 * under lock that the listener is still set, and then hands a CallbackRunnable holding this
 * wrapper and the task to the executor. The lock is released before execute, so executor work
 * never runs while it is held. The static getters give package classes access to the listener and
 * lock.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

/**
 * Wraps an {@link OnResultListener} together with the {@link Executor} it is notified on.
 * The listener is only notified for successful tasks.
 */
public final class ListenerWrapper<TResult> implements OnCompleteListener<TResult> {
  @GuardedBy("mLock")
  public OnResultListener<? super TResult> listener;
  public final Object lock = new Object();
  public final Executor executor;

  public ListenerWrapper(
      Executor executor, OnResultListener<? super TResult> listener) {
    this.executor = executor;
    this.listener = listener;
  }

  public static OnResultListener getListener(ListenerWrapper wrapper) {
    return wrapper.listener;
  }

  @Override
  public final void onComplete(Task<TResult> task) {
    if (!task.isSuccessful()) {
      return;
    }
    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }
    executor.execute(new CallbackRunnable(this, task));
  }

  public static Object getLock(ListenerWrapper wrapper) {
    return wrapper.lock;
  }
}
