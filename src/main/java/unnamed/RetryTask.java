/*
 * Runnable that holds a request and its dispatch settings; running it first calls manager.prepare
 * on the request, then ReportOwner.dispatch with the stored priority, timeout and flag.
 */
package unnamed;

public final class RetryTask implements Runnable {
    public final ReportOwner manager;
    public final RequestData request;
    public final int priority;
    public final long timeoutMillis;
    public final boolean forceFlag;

    @Override
    public final void run() {
        this.manager.prepare(this.request);
        // The fifth argument is fixed at false for every run.
        ReportOwner.dispatch(this.manager, this.request, this.priority, this.timeoutMillis, false, this.forceFlag);
    }

    public RetryTask(ReportOwner manager, RequestData request, int priority, long timeoutMillis, boolean forceFlag) {
        this.manager = manager;
        this.request = request;
        this.priority = priority;
        this.timeoutMillis = timeoutMillis;
        this.forceFlag = forceFlag;
    }
}
