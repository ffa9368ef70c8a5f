package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Tracks activity resume and pause events and updates the timers and
 * the session state that depend on them.
 */
public final class ActivityLifecycleTracker
        extends BaseMeasurement {

    public final SessionStarter sessionTracker;
    public final ForegroundTimer foregroundTimer;
    public final DelayedTimer idleTimer;
    public Handler mainHandler;

    /**
     * Constructor for ActivityLifecycleTracker component.
     *
     * @param measurementHost Host
     */
    public ActivityLifecycleTracker(MeasurementHost measurementHost) {
        super(measurementHost);

        sessionTracker = new SessionStarter(this);
        foregroundTimer = new ForegroundTimer(this);
        idleTimer = new DelayedTimer(this);
    }

    /**
     * Handles an activity being resumed.
     *
     * @param receiver Receiver.
     * @param nowMs Now in milliseconds.
     */
    public static void onActivityResumed(ActivityLifecycleTracker receiver, long nowMs) {
        receiver.checkReady();
        receiver.ensureHandler();

        receiver.host.getLog().verbose().log("Activity resumed, time", nowMs);

        // When the lifecycle flag is on, the foreground timer also restarts if the stored paused
        // state is set, even with tracking disabled; the idle timer is cancelled either way.
        if (receiver.host.getConfig().isFlagEnabled(null, ConfigFlags.ACTIVITY_LIFECYCLE)) {
            if (receiver.host.getConfig().isTrackingEnabled() || receiver.host.getStore().pausedState.get())
                receiver.foregroundTimer.startTracking(nowMs);

            receiver.idleTimer.cancel();
        } else {
            // Without the flag the idle timer is cancelled before the timer starts, and only
            // enabled tracking restarts it.
            receiver.idleTimer.cancel();

            if (receiver.host.getConfig().isTrackingEnabled())
                receiver.foregroundTimer.startTracking(nowMs);
        }

        // session tracking
        SessionStarter sessionTracker = receiver.sessionTracker;
        sessionTracker.tracker.checkReady();
        // Nothing below runs until the host is initialized, so the paused state is not cleared and
        // no session starts.
        if (!sessionTracker.tracker.host.isInitialized()) {
            return;
        }
        if (!sessionTracker.tracker.host.getConfig().isFlagEnabled(null, ConfigFlags.ACTIVITY_LIFECYCLE)) {
            // Without the lifecycle flag the stored paused state is kept here, cleared on resume
            // and set again in onActivityPaused.
            sessionTracker.tracker.host.getStore().pausedState.set(false);
        }
        // The session start time comes from the host clock, not from nowMs.
        sessionTracker.startSession(sessionTracker.tracker.host.getClock().currentTimeMillis(), false);
    }

    /**
     * Handles an activity being paused.
     *
     * @param receiver Receiver.
     * @param nowMs Now in milliseconds.
     */
    public static void onActivityPaused(ActivityLifecycleTracker receiver, long nowMs) {
        receiver.checkReady();
        receiver.ensureHandler();

        receiver.host.getLog().verbose().log("Activity paused, time", nowMs);

        // The idle timer is scheduled on every pause, even with tracking disabled; a later resume
        // cancels it.
        receiver.idleTimer.start(nowMs);

        if (receiver.host.getConfig().isTrackingEnabled())
            receiver.foregroundTimer.pauseTracking(nowMs);

        // session tracking
        SessionStarter sessionTracker = receiver.sessionTracker;
        if (!sessionTracker.tracker.host.getConfig().isFlagEnabled(null, ConfigFlags.ACTIVITY_LIFECYCLE)) {
            sessionTracker.tracker.host.getStore().pausedState.set(true);
        }
    }

    /**
     * Makes sure that the main handler of the receiver exists.
     *
     * @param receiver Receiver
     */
    public static void initHandler(ActivityLifecycleTracker receiver) {
        receiver.ensureHandler();
    }

    /**
     * Makes sure that {@link #mainHandler} is created.
     */
    public final void ensureHandler() {
        // Creates the handler lazily on first use, bound to the main looper whatever thread calls
        // it.
        checkReady();

        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Get the current {@link #mainHandler} or null.
     *
     * @return Main handler
     */
    public static Handler getMainHandler(ActivityLifecycleTracker receiver) {
        // Null until ensureHandler has run once for this receiver.
        return receiver.mainHandler;
    }

    /**
     * @return False.
     */
    @Override
    public final boolean shouldInitialize() {
        return false;
    }
}
