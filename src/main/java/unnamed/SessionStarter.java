/*
 * Logs the automatic session-start event "_s" through the tracker's host. checkReady runs before
 * anything else, and when measurement is disabled the call returns without logging.
 */
package unnamed;

import android.os.Bundle;

/**
 * Starts a measurement session when an activity resumes.
 */
public final class SessionStarter {
    public final ActivityLifecycleTracker tracker;

    public SessionStarter(ActivityLifecycleTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Logs the session start event at the given wall-clock time, when measurement is enabled.
     */
    public final void startSession(long timestamp, boolean force) {
        tracker.checkReady();
        if (!tracker.host.isEnabled()) {
            return;
        }
        // The verbose log line records the clock's elapsed time, while the event itself carries
        // the timestamp argument.
        tracker.host.getLog().verbose().log("Session started, time", tracker.host.getClock().elapsedTime());
        tracker.host.getEventLogger().logEvent("auto", "_s", timestamp, new Bundle());
    }
}
