/*
 * Sends one user property to the measurement service. It gets the service binder from CacheHelper,
 * passes the value (or null) with the stored params, and then marks the service as used.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzkl;
import com.google.android.gms.measurement.internal.zzp;

public final class UserPropertySetTask implements Runnable {
    public final CacheHelper owner;
    public final zzp params;
    public final boolean nullable;
    public final zzkl value;

    public UserPropertySetTask(CacheHelper cacheHelper, zzp params, boolean nullable, zzkl value) {
        this.owner = cacheHelper;
        this.params = params;
        this.nullable = nullable;
        this.value = value;
    }

    @Override
    public final void run() {
        MeasurementBinder binder = CacheHelper.getService(this.owner);
        // Without a binder, the property is logged as discarded and nothing is sent.
        if (binder == null) {
            this.owner.host.getLog().getErrorLog().log("Discarding data. Failed to set user property");
            return;
        }
        Checks2.checkNotNull(this.params);
        // When nullable is true, null is sent in place of value.
        this.owner.setUserProperty(binder, this.nullable ? null : this.value, this.params);
        CacheHelper.markServiceUsed(this.owner);
    }
}
