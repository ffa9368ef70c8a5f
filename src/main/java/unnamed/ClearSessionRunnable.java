/*
 * Runnable that has its host apply a cache entry with the timestamp captured at construction, then
 * clears the pending entry on both the host and the app's event repository.
 */
package unnamed;

public final class ClearSessionRunnable implements Runnable {
    public final ActionHost owner;
    public final CacheEntry task;
    public final long timestamp;

    public ClearSessionRunnable(ActionHost owner, CacheEntry task, long timestamp) {
        this.owner = owner;
        this.task = task;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // The entry is applied before the pending state is cleared, so both the host and the
        // repository drop it only after it has been handled.
        ActionHost.applyEntry(this.owner, this.task, false, this.timestamp);
        ActionHost host = this.owner;
        host.pendingEntry = null;
        EventRepository repository = host.app.getEventRepository();
        repository.setCurrentEntry((CacheEntry) null);
    }
}
