/*
 * When run, asks cacheManager to prepare the event with params, then has its delegate get ready
 * and process the prepared event with the same params.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzp;

public final class ServiceTaskRunnable implements Runnable {
    public final zzp params;
    public final zzas event;
    public final UploadOwner cacheManager;

    public ServiceTaskRunnable(UploadOwner cacheManager, zzas event, zzp params) {
        this.cacheManager = cacheManager;
        this.event = event;
        this.params = params;
    }

    @Override
    public final void run() {
        zzas preparedEvent = cacheManager.prepareEvent(event, params);
        // ensureReady is called before processEvent, so the delegate is ready before it receives
        // the event.
        UploadOwner.getDelegate(cacheManager).ensureReady();
        UploadOwner.getDelegate(cacheManager).processEvent(preparedEvent, params);
    }
}
