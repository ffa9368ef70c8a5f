/*
 * When run, resets the ReportOwner with the captured timestamp and true, then asks its runtime's
 * service client for a value, passing a new AtomicReference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CacheResetRunnable implements Runnable {
    public final long timestamp;
    public final ReportOwner service;

    public CacheResetRunnable(ReportOwner service, long timestamp) {
        this.service = service;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        this.service.reset(this.timestamp, true);
        this.service.runtime.getServiceClient().requestValue(new AtomicReference<String>());
    }
}
