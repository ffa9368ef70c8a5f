/*
 * Sends the current screen entry to the measurement service on whatever thread runs it; with no
 * bound service it only logs. A null entry is sent as timestamp 0 with a null key and label.
 * CacheHelper.onScreenSent runs only after the remote call returns without a RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public final class ScreenReporter implements Runnable {
    public final CacheEntry entry;
    public final CacheHelper helper;

    public ScreenReporter(CacheHelper cacheHelper, CacheEntry cacheEntry) {
        this.helper = cacheHelper;
        this.entry = cacheEntry;
    }

    @Override
    public final void run() {
        MeasurementBinder binder = CacheHelper.getService(this.helper);
        if (binder == null) {
            this.helper.host.getLogger().error().log("Failed to send current screen to service");
            return;
        }
        try {
            if (this.entry == null) {
                binder.logEventAt(0, null, null, this.helper.host.getContext().getPackageName());
            } else {
                binder.logEventAt(this.entry.lastModified, this.entry.key, this.entry.label, this.helper.host.getContext().getPackageName());
            }
            // Skipped on failure, so the helper is not told the screen was sent.
            CacheHelper.onScreenSent(this.helper);
        } catch (RemoteException e) {
            this.helper.host.getLogger().error().log("Failed to send current screen to the service", e);
        }
    }
}
