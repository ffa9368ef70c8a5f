/*
 * Sends an app-launch payload to the bound service held by its CacheHelper owner. If no service is
 * available it logs an error and drops the data. Otherwise it calls resetData, updates the local
 * store, sends pending items and then reports the launch as sent.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzp;

public final class AppLaunchRunnable implements Runnable {
    public final zzp data;
    public final CacheHelper owner;

    public AppLaunchRunnable(final CacheHelper owner, final zzp data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        final MeasurementBinder service = CacheHelper.getService(this.owner);
        if (service == null) {
            this.owner.runtime.getLogger().error().log("Discarding data. Failed to send app launch");
            return;
        }
        try {
            Checks2.checkNotNull(this.data);
            service.resetData(this.data);
            this.owner.runtime.getLocalStore().update();
            // Runs only after resetData and the local store update succeed; a RemoteException
            // skips this and onLaunchSent.
            this.owner.sendPending(service, null, this.data);
            CacheHelper.onLaunchSent(this.owner);
        } catch (RemoteException ex) {
            this.owner.runtime.getLogger().error().log("Failed to send app launch to the service", ex);
        }
    }
}
