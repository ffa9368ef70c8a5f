/*
 * Runnable that, when run, posts a BackgroundTransitionTask wrapping itself, with its start and
 * end times, to the scheduler reached through owner.tracker.host.
 */
package unnamed;

public final class DelayedCallbackTask implements Runnable {
  public final DelayedTimer owner;
  public final long startedAt;
  public final long endedAt;

  @Override
  public final void run() {
    // hands the follow-up work to the host's scheduler
    this.owner.tracker.host.getScheduler().post(new BackgroundTransitionTask(this));
  }

  public DelayedCallbackTask(DelayedTimer owner, long startMillis, long endMillis) {
    this.owner = owner;
    this.startedAt = startMillis;
    this.endedAt = endMillis;
  }
}
