/*
 * Runnable that passes the zzp consent settings to the measurement service binder held by its
 * CacheHelper, logging an error when there is no binder or the remote call fails.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzp;

public final class ConsentSettingsTask implements Runnable {
    public final zzp settings;
    public final CacheHelper owner;

    public ConsentSettingsTask(CacheHelper cache, zzp settings) {
        this.owner = cache;
        this.settings = settings;
    }

    @Override
    public final void run() {
        MeasurementBinder binder = CacheHelper.getService(this.owner);
        if (binder == null) {
            this.owner.runtime.logger().error().log("Failed to send consent settings to service");
            return;
        }
        try {
            Checks2.checkNotNull(this.settings);
            binder.initialize(this.settings);
            // Runs only after initialize returns normally; a RemoteException skips it and is
            // logged instead.
            CacheHelper.onServiceCallDone(this.owner);
        } catch (RemoteException e) {
            this.owner.runtime.logger().error().log("Failed to send consent settings to the service", e);
        }
    }
}
