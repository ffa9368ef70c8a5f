package unnamed;

public final class PendingRequestRunner implements Runnable {

    public final os1 owner;
    public final yk1 request;
    public final long timestamp;
    public final int retryCount;
    public final long timeoutMillis;
    public final boolean  force;

    public PendingRequestRunner(final os1 owner, final yk1 request, long timestamp,
                         int retryCount, long timeoutMillis, boolean force) {
        this.owner = owner;
        this.request = request;
        this.timestamp = timestamp;
        this.retryCount = retryCount;
        this.timeoutMillis = timeoutMillis;
        this.force = force;
    }

    @Override
    public final void run() {
        owner.a(request);
        owner.a(timestamp, false);
        os1.a(owner, request, retryCount, timeoutMillis, true, force);
    }
}
