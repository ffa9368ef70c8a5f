/*
 * Holds a store, two cache entries, a timeout and a force flag so that ActionHost.switchEntry can
 * be called with them, plus a trailing null, on whatever thread runs this task.
 */
package unnamed;

public final class DeferredUploadTask2 implements Runnable {
    public final ActionHost store;
    public final CacheEntry first;
    public final CacheEntry second;
    public final long timeoutMillis;
    public final boolean force;

    @Override
    public final void run() {
        ActionHost.switchEntry(this.store, this.first, this.second, this.timeoutMillis, this.force, null);
    }

    public DeferredUploadTask2(ActionHost store, CacheEntry first, CacheEntry second, long timeoutMillis, boolean force) {
        this.store = store;
        this.first = first;
        this.second = second;
        this.timeoutMillis = timeoutMillis;
        this.force = force;
    }
}
