/*
 * Delivers a cancellation: under the dispatcher's lock it calls onCanceled on the current
 * listener, and does nothing when none is set.
 */
package unnamed;

public final class CompletionRunnable implements Runnable {
  public final TaskCompletionDispatcher host;

  public CompletionRunnable(TaskCompletionDispatcher completionCallback) {
      this.host = completionCallback;
  }

  @Override
  public final void run() {
    synchronized (this.host.lock) {
      if (this.host.listener != null) {
          this.host.listener.onCanceled();
      }
    }
  }
}
