package unnamed;

import java.util.Collection;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * A {@link FutureTask} that implements {@link ItemCollector}, {@link PriorityProvider} and {@link TaskTracker}
 * by delegating to the wrapped task, or to a new {@link TaskSupport} when the wrapped
 * task is not suitable.
 */
public class DelegatingFuture<V>
        extends FutureTask<V>
        implements ItemCollector<TaskTracker>, PriorityProvider, TaskTracker {

    // instance the interface methods delegate to
    public final Object delegate;

    /**
     * Constructs new task with given callable
     *
     * @param callable {@link Callable} which this task wraps
     */
    public DelegatingFuture(Callable<V> callable) {
        super(callable);

        this.delegate = selectDelegate(callable);
    }

    /**
     * Constructs new task with given runnable and result
     *
     * @param runnable {@link Runnable} which this task wraps
     * @param result   the {@link Object} result instance
     */
    public DelegatingFuture(Runnable runnable, V result) {
        super(runnable, result);

        this.delegate = selectDelegate(runnable);
    }

    @Override
    public boolean isEmpty() {
        return getDelegate().isEmpty();
    }

    @Override
    public Collection<TaskTracker> getItems() {
        return getDelegate().getItems();
    }

    @Override
    public boolean getFlag() {
        return getDelegate().getFlag();
    }

    @Override
    public int compareTo(Object o) {
        return getDelegate().compareTo(o);
    }

    @Override
    public Priority getPriority() {
        return getDelegate().getPriority();
    }

    @Override
    public void setFlag(boolean isDone) {
        getDelegate().setFlag(isDone);
    }

    @Override
    public void setFailure(Throwable throwable) {
        getDelegate().setFailure(throwable);
    }

    @Override
    public void add(TaskTracker listener) {
        getDelegate().add(listener);
    }

    @SuppressWarnings("unchecked")
    // some unchecked casts are used here to statically manipulate delegate instance
    public <T extends ItemCollector<TaskTracker> & PriorityProvider & TaskTracker>
    T getDelegate() {
        return (T) delegate;
    }

    @SuppressWarnings("unchecked")
    // some unchecked casts are used here to statically construct delegate instance
    public <T extends ItemCollector<TaskTracker> & PriorityProvider & TaskTracker>
    T selectDelegate(Object o) {
        if (TaskSupport.isPrioritizedTask(o)) {
            return (T) o;
        } else {
            return (T) new TaskSupport();
        }
    }
}
