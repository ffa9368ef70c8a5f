/*
 * Future task that orders itself against other tasks by priority. Urgent tasks sort before
 * non-urgent ones. Within the same urgency, the lower sequence number comes first; it is taken
 * from a shared counter at construction, so equal-priority tasks run in creation order. A failure
 * in the wrapped work is logged before the future records it.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask<V> extends FutureTask<V> implements Comparable {
    public final long sequence;
    public final String name;
    public final boolean urgent;
    public final AppContext owner;

    public PrioritizedTask(AppContext context, Callable<V> callable, boolean urgent, String name) {
        super(callable);
        this.owner = context;
        Checks2.checkNotNull((Object) "Task exception on worker thread");

        this.sequence = AppContext.getTaskIndexCounter().getAndIncrement();
        this.name = "Task exception on worker thread";
        this.urgent = urgent;
        // Only the exact value Long.MAX_VALUE is logged, and construction continues either way.
        if (this.sequence == Long.MAX_VALUE) {
            context.component.getLogger().error().log("Tasks index overflow");
        }
    }

    public PrioritizedTask(AppContext context, Runnable runnable, boolean urgent, String name) {
        super(runnable, null);
        this.owner = context;
        Checks2.checkNotNull((Object) name);

        this.sequence = AppContext.getTaskIndexCounter().getAndIncrement();
        this.name = name;
        this.urgent = urgent;
        if (this.sequence == Long.MAX_VALUE) {
            context.component.getLogger().error().log("Tasks index overflow");
        }
    }

    @Override
    public final int compareTo(Object other) {
        int order;
        PrioritizedTask otherTask = (PrioritizedTask) other;
        // Urgency wins regardless of sequence: an urgent task with sequence 9 against a non-urgent
        // one with sequence 2 gives -1. Two non-urgent tasks with sequences 5 and 7 give -1 for
        // the one with 5.
        if (this.urgent != otherTask.urgent) {
            order = this.urgent ? -1 : 1;
            return order;
        }

        if (this.sequence < otherTask.sequence) {
            order = -1;
        } else if (this.sequence > otherTask.sequence) {
            order = 1;
        } else {
            // Equal sequences are logged as a warning and reported as equal.
            this.owner.component.getLogger().warning().log("Two tasks share the same index. index", Long.valueOf(this.sequence));
            return 0;
        }

        return order;
    }

    @Override
    public final void setException(Throwable throwable) {
        // Logs before delegating, so the failure is recorded even if no caller ever calls get on
        // this future.
        this.owner.component.getLogger().error().log(this.name, throwable);
        super.setException(throwable);
    }
}
