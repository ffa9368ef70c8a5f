/*
 * Fetches conditional user properties for a scope and filter from a remote measurement service and
 * delivers them as Bundles to appEvent. run reads the binder from cacheHelper and makes the remote
 * call with the app metadata. It reports completion to cacheHelper only when the call succeeds.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzp;

import java.util.ArrayList;

public final class ConditionalPropertiesLoader implements Runnable {
    public final String scope;
    public final String filter;
    public final zzp metadata;
    public final AppEvent appEvent;
    public final CacheHelper cacheHelper;

    public ConditionalPropertiesLoader(CacheHelper cacheHelper, String scope, String filter, zzp metadata, AppEvent appEvent) {
        this.cacheHelper = cacheHelper;
        this.scope = scope;
        this.filter = filter;
        this.metadata = metadata;
        this.appEvent = appEvent;
    }

    @Override
    public final void run() {
        ArrayList<Bundle> arrayList = new ArrayList<>();
        try {
            MeasurementBinder binder = CacheHelper.getBinder(this.cacheHelper);
            if (binder == null) {
                // scope and filter are logged with the error so the failed request can be
                // identified.
                this.cacheHelper.host.getLogger().error().log("Failed to get conditional properties; not connected to service", this.scope, this.filter);
                return;
            }
            // The metadata is checked before the remote call is made, since the call needs it.
            Checks2.checkNotNull(this.metadata);
            arrayList = BundleUtils.toBundleList(binder.getConditionalUserProperties(this.scope, this.filter, this.metadata));
            // This point is reached only when the remote call returned without a RemoteException.
            CacheHelper.onServiceCallDone(this.cacheHelper);
        } catch (RemoteException e) {
            this.cacheHelper.host.getLogger().error().log("Failed to get conditional properties; remote exception", this.scope, this.filter, e);
        } finally {
            // the result is always delivered, empty when the call failed
            this.cacheHelper.host.getUtils().sendBundles(this.appEvent, arrayList);
        }
    }
}
