/*
 * Tracks a task's dependencies, a finished flag and a failure in thread-safe holders, and always
 * reports NORMAL priority. Dependencies go into a copy-on-write list, so readers can iterate
 * getItems while other threads add. compareTo orders by priority ordinal and treats any object
 * without a priority as NORMAL.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Default priority task state: NORMAL priority, its dependencies, finished flag and failure.
 */
public class TaskSupport implements ItemCollector<TaskTracker>, PriorityProvider, TaskTracker {
    private final List<TaskTracker> items = new CopyOnWriteArrayList<>();
    private final AtomicBoolean flag = new AtomicBoolean(false);
    private final AtomicReference<Throwable> failure = new AtomicReference<>(null);

    /** True when the object can act as a prioritized task itself. */
    public static boolean isPrioritizedTask(Object object) {
        return object instanceof ItemCollector && object instanceof TaskTracker && object instanceof PriorityProvider;
    }

    @Override
    public void add(TaskTracker task) {
        items.add(task);
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public Collection<TaskTracker> getItems() {
        // The view shows later adds, but callers cannot change the list through it.
        return Collections.unmodifiableCollection(items);
    }

    @Override
    public Priority getPriority() {
        return Priority.NORMAL;
    }

    @Override
    public int compareTo(Object other) {
        Priority otherPriority = other instanceof PriorityProvider ? ((PriorityProvider) other).getPriority() : Priority.NORMAL;
        // Subtracts this ordinal from the other's, so an other with a higher ordinal gives a
        // positive number. Two NORMAL priorities give 0.
        return otherPriority.ordinal() - getPriority().ordinal();
    }

    @Override
    public void setFlag(boolean finished) {
        flag.set(finished);
    }

    @Override
    public boolean getFlag() {
        return flag.get();
    }

    @Override
    public void setFailure(Throwable throwable) {
        failure.set(throwable);
    }
}
