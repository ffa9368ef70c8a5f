/*
 * Maps each throwable to a shared, growable list of suppressed exceptions without keeping the
 * throwable alive. Keys hold it weakly, and when one is collected its key lands on referenceQueue.
 * Every lookup first drains that queue to drop dead entries.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class SuppressedExceptionCache {

    public final ConcurrentHashMap<WeakThrowableKey, List<Throwable>> suppressedExceptions = new ConcurrentHashMap<>(16, 0.75f, 10);

    public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();

    public final List<Throwable> getSuppressedExceptions(Throwable t, boolean perpetual) {
        // drop entries whose throwables have been garbage collected
        Reference<? extends Throwable> poll = this.referenceQueue.poll();
        while (poll != null) {
            this.suppressedExceptions.remove(poll);
            poll = this.referenceQueue.poll();
        }
        // This probe key is built without the queue, so it is never enqueued and serves only the
        // map lookup.
        WeakThrowableKey key = new WeakThrowableKey(t, null);
        List<Throwable> suppressedExceptionsList = this.suppressedExceptions.get(key);
        if (suppressedExceptionsList != null) {
            return suppressedExceptionsList;
        }
        Vector<Throwable> vector = new Vector<>(2);
        WeakThrowableKey key2 = new WeakThrowableKey(t, this.referenceQueue);
        // putIfAbsent settles a race between threads: if another thread registered a list first,
        // that list is returned and this vector is dropped.
        suppressedExceptionsList = this.suppressedExceptions.putIfAbsent(key2, vector);
        return suppressedExceptionsList == null ? vector : suppressedExceptionsList;
    }
}
