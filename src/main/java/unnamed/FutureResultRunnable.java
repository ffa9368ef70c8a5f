/*
 * Runnable that reads a config value for the host identity under ConfigFlags.RESULT_FLAG and
 * stores it in the shared AtomicReference while holding that reference's monitor.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FutureResultRunnable
        implements Runnable
{
    public final
    ReportOwner service;
    public final AtomicReference result;

    public final void run()
    {
        AtomicReference atomicReference = result;
        synchronized (atomicReference)
        {
            try
            {
                result.set(service.host.getConfig().getValue(this.service.host.getIdentity().getId(), ConfigFlags.RESULT_FLAG));
            }
            finally
            {
                // Runs in finally, so a thread waiting on this reference is woken even when the
                // lookup throws. notify wakes only one waiter.
                result.notify();
            }
            return;
        }
    }

    public FutureResultRunnable(ReportOwner service, AtomicReference atomicReference)
    {
        this.service = service;
        result = atomicReference;
    }
}
