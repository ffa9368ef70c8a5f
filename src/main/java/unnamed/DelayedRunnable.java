/*
 * Subclasses supply execute. schedule cancels any pending post, records the clock time, and posts
 * the ReleaseTask on one shared main-looper Handler. scheduledTime doubles as the pending marker:
 * it is nonzero after scheduling, and cancel resets it to zero.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Work that runs once after a delay, on the measurement worker; scheduling again replaces the
 * pending run.
 */
public abstract class DelayedRunnable {
    /**
     * Shared by all instances and built once, on first use, with double-checked locking; volatile
     * makes the finished Handler visible to other threads.
     */
    public static volatile Handler handler;
    public final ComponentContract component;
    public final Runnable runnable;
    public volatile long scheduledTime;

    public DelayedRunnable(ComponentContract component) {
        Checks2.checkNotNull(component);
        this.component = component;
        this.runnable = new ReleaseTask(this, component);
    }

    public abstract void execute();

    public static void setScheduledTime(DelayedRunnable task, long time) {
        task.scheduledTime = time;
    }

    public final boolean isPending() {
        return scheduledTime != 0;
    }

    public final void schedule(long delayMillis) {
        cancel();
        // A negative delay only cancels, and nothing is posted.
        if (delayMillis >= 0) {
            scheduledTime = component.getClock().currentTimeMillis();
            // If postDelayed returns false, the failure is only logged with the delay.
            if (!getHandler().postDelayed(runnable, delayMillis)) {
                component.getLogger().error().log("Failed to schedule delayed post. time", delayMillis);
            }
        }
    }

    public final void cancel() {
        scheduledTime = 0;
        getHandler().removeCallbacks(runnable);
    }

    private static Handler getHandler() {
        if (handler == null) {
            synchronized (DelayedRunnable.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }
}
