/*
 * Carries a tracker and timestamp captured at construction and forwards both to
 * ActivityLifecycleTracker.onActivityResumed when run.
 */
package unnamed;

public final class TimestampRunnable implements Runnable {
    public final ActivityLifecycleTracker tracker;
    public final long timestamp;

    public TimestampRunnable(ActivityLifecycleTracker tracker, long timestamp) {
        this.tracker = tracker;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        ActivityLifecycleTracker.onActivityResumed(this.tracker, this.timestamp);
    }
}
