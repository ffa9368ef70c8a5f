/*
 * Runnable that asks the bound measurement service for user properties that match a package and
 * property name, and packs them into a Bundle keyed by property name. It then hands that Bundle to
 * the callback through the host's utilities. The callback is always called: with the collected
 * properties on success, and with an empty Bundle when the service is not connected or a
 * RemoteException occurs. Each such failure is logged with the package name.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzkl;
import com.google.android.gms.measurement.internal.zzp;

import java.util.Iterator;
import java.util.List;

public final class UserPropertiesFetcher implements Runnable {
    public final String packageName;
    public final String propertyName;
    public final zzp appInfo;
    public final boolean includeInternal;
    public final AppEvent callback;
    public final CacheHelper appMeasurement;

    public UserPropertiesFetcher(CacheHelper cacheHelper, String packageName, String propertyName, zzp appInfo, boolean includeInternal, AppEvent callback) {
        appMeasurement = cacheHelper;
        this.packageName = packageName;
        this.propertyName = propertyName;
        this.appInfo = appInfo;
        this.includeInternal = includeInternal;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Bundle bundle = new Bundle();
        try {
            MeasurementBinder binder = CacheHelper.getService(appMeasurement);
            // A null binder means the service is not connected, so the request is skipped and the
            // error branch logs it.
            if (binder != null) {

                // appInfo must be non-null before it is passed to the remote call.
                Checks2.checkNotNull(appInfo);
                List<zzkl> list = binder.getUserPropertiesFiltered(packageName, propertyName, includeInternal, appInfo);
                Bundle properties = new Bundle();
                // A null list from the service leaves the Bundle empty instead of failing.
                if (list != null) {

                    zzkl userValue;
                    for (Iterator<zzkl> iterator = list.iterator(); iterator.hasNext(); ) {
                        userValue = iterator.next();
                        String userStringValue = userValue.g;
                        // Each property is stored under one type only: a string first, then a
                        // long, then a double. A property with none of the three is left out.
                        if (userStringValue != null) {
                            properties.putString(userValue.d, userStringValue);
                        } else {
                            Long userLongVal = userValue.f;
                            if (userLongVal != null) {
                                properties.putLong(userValue.d, userLongVal);
                            } else {
                                Double userDoubleVal = userValue.i;
                                if (userDoubleVal != null) {
                                    properties.putDouble(userValue.d, userDoubleVal);
                                }

                            }
                        }
                    }
                }
                // The collected properties are delivered even if the following call fails
                bundle = properties;
                CacheHelper.onServiceUsed(appMeasurement);
            } else {
                appMeasurement.host.getLogger().error().log("Failed to get user properties; not connected to service", packageName, propertyName);
            }
        } catch (RemoteException remoteException) {
            appMeasurement.host.getLogger().error().log("Failed to get user properties; remote exception", packageName, remoteException);
        } finally {
            // Runs in finally, so the callback gets a Bundle on every path. It is empty unless the
            // properties were assigned above.
            appMeasurement.host.getUtils().sendBundle(callback, bundle);
        }
    }
}
