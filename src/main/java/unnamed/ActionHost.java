/*
 * Keeps the current and pending screen entries for a MeasurementHost, which is stored as both
 * owner and app. The static helpers take the host as an argument and set the given entry as
 * current, and computeState returns that entry.
 */
package unnamed;

import android.os.Bundle;

/**
 * Screen tracking: keeps the current and pending screen entries and logs screen changes.
 */
public class ActionHost {
    public final MeasurementHost owner;
    public final MeasurementHost app;
    public Object state;
    public CacheEntry currentEntry;
    public CacheEntry pendingEntry;
    public Runnable pendingTask;

    public ActionHost(MeasurementHost host) {
        this.owner = host;
        this.app = host;
    }

    public static Object computeState(ActionHost host) {
        return host.currentEntry;
    }

    public static void dispatch(ActionHost host, CacheEntry entry) {
        host.currentEntry = entry;
    }

    public static void applyEntry(ActionHost host, CacheEntry entry, boolean force, long timestamp) {
        host.currentEntry = entry;
    }

    public static void processDeferred(ActionHost host, Bundle params, CacheEntry entry, CacheEntry previous, long timestamp) {
        host.currentEntry = entry;
    }

    public static void switchEntry(ActionHost host, CacheEntry entry, CacheEntry previous, long timestamp, boolean force, Bundle params) {
        host.currentEntry = entry;
    }

    /** The current screen; the flag lets a caller ask for the pending one when none is current. */
    public final CacheEntry getCurrentScreen(boolean orPending) {
        // With no current entry, true yields pendingEntry and false yields null; a current entry
        // is returned in either case.
        return currentEntry != null || !orPending ? currentEntry : pendingEntry;
    }

    public static void send(CacheEntry screen, Bundle params, boolean force) {
    }
}
