package unnamed;

/**
 * Notifies the host's completion listener, if any.
 */
public final class CompletionRunnable implements Runnable {
  public final CompletionCallback host;

  public CompletionRunnable(CompletionCallback completionCallback) {
      this.host = completionCallback;
  }

  @Override
  public final void run() {
    // The null check and the call both happen under the host's lock; with no listener nothing
    // runs.
    synchronized (CompletionCallback.getLock(this.host)) {
      if (CompletionCallback.getListener(this.host) != null) {
          CompletionCallback.getListener(this.host).onComplete();
      }
    }
  }
}
