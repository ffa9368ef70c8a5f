package unnamed;

import java.util.concurrent.Executor;

public final class qx1<TResult,TContinuationResult> implements ex1,gx1,hx1<TContinuationResult>,cy1<TResult> {
    public final Executor a;
    public final dx1<TResult, kx1<TContinuationResult>> b;
    public final fy1<TContinuationResult> c;

    public qx1(Executor executor, dx1<TResult,kx1<TContinuationResult>> continuation, fy1<TContinuationResult> taskSource) {
        this.a = executor;
        this.b = continuation;
        this.c = taskSource;
    }

    public static fy1 b(qx1 listener) {
        return listener.c;
    }

    public static dx1 a(qx1 listener) {
        return listener.b;
    }

    /**
     * The continuation runs on the given executor, not on the thread that completed the source
     * task.
     */
    @Override public final void a(kx1<TResult> task) {
        a.execute(new rx1(this, task));
    }

    /**
     * Success, failure and cancellation of the continuation's task are all forwarded to the same
     * task source, which completes the resulting task.
     */
    @Override public final void a(TContinuationResult result) {
        c.a(result);
    }

    @Override public final void a(Exception exception) {
        c.a(exception);
    }

    @Override public final void a() {
        c.f();
    }
}
