/*
 * Reads a config flag for the host's app id into a shared AtomicReference, then wakes a thread
 * waiting on that reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultWaiter implements Runnable {
    public final AtomicReference resultRef;
    public final ReportOwner owner;

    @Override
    public final void run() {
        // notify needs the reference's monitor, so the whole step runs inside synchronized.
        synchronized (this.resultRef) {
            try {
                this.resultRef.set(this.owner.host.getConfig().getFlag(this.owner.host.getAppInfo().getAppId(), ConfigFlags.RESULT_FLAG));
            } finally {
                // Because this is in finally, a waiting thread wakes even when the lookup throws;
                // the reference then keeps its old value.
                this.resultRef.notify();
            }
        }
    }

    public ResultWaiter(ReportOwner reportOwner, AtomicReference atomicReference) {
        this.owner = reportOwner;
        this.resultRef = atomicReference;
    }
}
