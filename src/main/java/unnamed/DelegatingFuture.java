package unnamed;

import java.util.Collection;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * A {@link FutureTask} that implements {@link dk2}, {@link kk2} and {@link nk2}
 * by delegating to the wrapped task, or to a new {@link lk2} when the wrapped
 * task is not suitable.
 */
public class DelegatingFuture<V>
        extends FutureTask<V>
        implements dk2<nk2>, kk2, nk2 {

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
    public boolean e() {
        return getDelegate().e();
    }

    @Override
    public Collection<nk2> f() {
        return getDelegate().f();
    }

    @Override
    public boolean d() {
        return getDelegate().d();
    }

    @Override
    public int compareTo(Object o) {
        return getDelegate().compareTo(o);
    }

    @Override
    public gk2 j() {
        return getDelegate().j();
    }

    @Override
    public void a(boolean isDone) {
        getDelegate().a(isDone);
    }

    @Override
    public void a(Throwable throwable) {
        getDelegate().a(throwable);
    }

    @Override
    public void a(nk2 listener) {
        getDelegate().a(listener);
    }

    @SuppressWarnings("unchecked")
    // some unchecked casts are used here to statically manipulate delegate instance
    public <T extends dk2<nk2> & kk2 & nk2>
    T getDelegate() {
        return (T) delegate;
    }

    @SuppressWarnings("unchecked")
    // some unchecked casts are used here to statically construct delegate instance
    public <T extends dk2<nk2> & kk2 & nk2>
    T selectDelegate(Object o) {
        if (lk2.b(o)) {
            return (T) o;
        } else {
            return (T) new lk2();
        }
    }
}
