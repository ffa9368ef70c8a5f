/*
 * Holds an event bundle, two cache entries and a timestamp so that ActionHost.processDeferred can
 * run with them later, on whatever thread executes this runnable.
 */
package unnamed;

import android.os.Bundle;

public final class DeferredEventRunnable implements Runnable {
    public final ActionHost processor;
    public final Bundle params;
    public final CacheEntry primaryListener;
    public final CacheEntry secondaryListener;
    public final long timestamp;

    public DeferredEventRunnable(ActionHost processor, Bundle params, CacheEntry primaryListener, CacheEntry secondaryListener, long timestamp) {
        this.processor = processor;
        this.params = params;
        this.primaryListener = primaryListener;
        this.secondaryListener = secondaryListener;
        this.timestamp = timestamp;
    }

    /**
     * Runs the deferred action.
     */
    @Override
    public final void run() {
        // Each stored value is passed through unchanged; this class checks nothing itself.
        ActionHost.processDeferred(processor, params, primaryListener, secondaryListener, timestamp);
    }
}
