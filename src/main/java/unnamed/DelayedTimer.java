/*
 * Schedules and cancels a DelayedCallbackTask on the tracker's main handler. start records the
 * current clock time and the given delay in a new task, then posts it after a fixed 2000 ms.
 * cancel checks the tracker state, removes any pending task, and, when the config flag is on,
 * resets the paused state.
 */
package unnamed;

public final class DelayedTimer {
    public final ActivityLifecycleTracker tracker;
    public final ActivityLifecycleTracker owner;
    public DelayedCallbackTask task;

    public DelayedTimer(ActivityLifecycleTracker tracker) {
        this.tracker = tracker;
        this.owner = tracker;
    }


    /**
     * Removes the pending task and, when the flag is enabled, clears the stored timer preference.
     */
    public final void cancel() {
        this.tracker.verifyState();
        if (task != null) {
            ActivityLifecycleTracker.getMainHandler(tracker).removeCallbacks(task);
        }
        if (tracker.host.getConfig().isFlagEnabled(null, ConfigFlags.delayedTimerFlag)) {
            this.tracker.host.getStore().pausedState.set(false);
        }
    }

    
    public final void start(long after) {
        task = new DelayedCallbackTask(this, this.tracker.host.getClock().now(), after);
        ActivityLifecycleTracker.getMainHandler(tracker).postDelayed(task, 2000);
    }

}
