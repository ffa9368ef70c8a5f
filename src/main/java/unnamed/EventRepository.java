/*
 * Holds mutable measurement state: the current screen entry and the stored session id. Only
 * clearSession resets the session id to 0, and only when the id it is given matches.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the current screen entry and the stored session of the measurement runtime.
 */
public class EventRepository {
    public CacheEntry currentEntry;
    public long sessionId;

    public void setCurrentEntry(CacheEntry entry) {
        this.currentEntry = entry;
    }

    public void clearSession(long storedId) {
        // A stale id leaves a newer session in place. With sessionId 5, calling clearSession(4)
        // changes nothing.
        if (sessionId == storedId) {
            sessionId = 0;
        }
    }

    public void loadValues(AtomicReference resultRef, String appId, String origin, String name) {
    }
}
