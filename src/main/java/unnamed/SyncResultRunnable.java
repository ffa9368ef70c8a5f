/*
 * Reads one config flag for the app ID into a shared AtomicReference, then notifies on that
 * reference so a thread waiting on it wakes up. notify sits in finally, so a waiter is woken even
 * if the lookup throws, in which case the reference is left unchanged.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SyncResultRunnable implements Runnable {
    public final ReportOwner holder;
    public final AtomicReference result;

    public SyncResultRunnable(ReportOwner context, AtomicReference result) {
        super();
        this.holder = context;
        this.result = result;
    }

    @Override
    public final void run() {
        synchronized (result) {
            try {
                result.set(this.holder.component.getConfig().getFlag(this.holder.component.getIdentity().getAppId(), ConfigFlags.SYNC_FLAG));
            } finally {
                result.notify();
            }
        }
    }
}
