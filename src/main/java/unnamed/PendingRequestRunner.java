/*
 * Runnable that captures a request together with its timestamp, retry count, timeout and force
 * flag. When run, it prepares the owner for the request, resets the owner to the captured
 * timestamp, and dispatches through ReportOwner.dispatch with the fifth argument set to true.
 */
package unnamed;

public final class PendingRequestRunner implements Runnable {

    public final ReportOwner owner;
    public final RequestData request;
    public final long timestamp;
    public final int retryCount;
    public final long timeoutMillis;
    public final boolean  force;

    public PendingRequestRunner(final ReportOwner owner, final RequestData request, long timestamp,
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
        // The order is fixed: prepare and reset run before dispatch, so dispatch sees the reset
        // state.
        owner.prepare(request);
        owner.reset(timestamp, false);
        ReportOwner.dispatch(owner, request, retryCount, timeoutMillis, true, force);
    }
}
