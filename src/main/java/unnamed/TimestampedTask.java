/*
 * Runnable that passes the stored owner and timestamp to ActivityLifecycleTracker.onActivityPaused
 * when run.
 */
package unnamed;

public final class TimestampedTask implements Runnable {
    public final long timestamp;
    public final ActivityLifecycleTracker owner;

    @Override
    public final void run() {
        ActivityLifecycleTracker.onActivityPaused(this.owner, this.timestamp);
    }

    public TimestampedTask(ActivityLifecycleTracker owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }
}
