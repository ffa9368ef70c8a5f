package unnamed;

/**
 * Runs a pending {@link DelayedRunnable}; when started on the main thread it re-posts itself to
 * the scheduler's worker instead.
 */
public final class ReleaseTask implements Runnable {
  public final DelayedRunnable releaser;
  public final ComponentContract scheduler;

  public ReleaseTask(DelayedRunnable releaser, ComponentContract scheduler) {
    this.releaser = releaser;
    this.scheduler = scheduler;
  }

  @Override
  public final void run() {
    this.scheduler.checkState();
    if (Dispatcher.isOnMainThread()) {
      this.scheduler.getWorker().post(this);
    } else {
      boolean release = this.releaser.isPending();
      DelayedRunnable.setScheduledTime(this.releaser, 0L);
      if (release) {
        this.releaser.execute();
      }
    }
  }
}
