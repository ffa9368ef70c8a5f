/*
 * Holds the bound measurement service binder and the time it was last used. Static accessors let
 * service runnables read and replace the binder and stamp lastUsed after successful calls. The
 * same host object is exposed as host, app and runtime. isConnected only tests whether the binder
 * is non-null, and disconnect or a disconnect callback clears it.
 */
package unnamed;

import android.content.ComponentName;
import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzkl;
import com.google.android.gms.measurement.internal.zzp;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Client side of the measurement service connection: holds the bound service and forwards
 * calls to it.
 */
public class CacheHelper {
    /** The host, under the names the service runnables read it by. */
    public final MeasurementHost host;
    public final MeasurementHost app;
    public final MeasurementHost runtime;
    public MeasurementBinder service;
    /**
     * Wall-clock milliseconds of the last successful service call; zero after onBinderCleared.
     */
    public long lastUsed;

    public CacheHelper(MeasurementHost host) {
        this.host = host;
        this.app = host;
        this.runtime = host;
    }

    public static MeasurementBinder getService(CacheHelper helper) {
        return helper.service;
    }

    public static MeasurementBinder getBinder(CacheHelper helper) {
        return helper.service;
    }

    public static void setBinder(CacheHelper helper, MeasurementBinder service) {
        helper.service = service;
    }

    /** Called after a call to the service went through. */
    public static void onServiceUsed(CacheHelper helper) {
        // Uses System.currentTimeMillis, so a change to the device clock can move this value
        // backwards.
        helper.lastUsed = System.currentTimeMillis();
    }

    public static void onServiceCallDone(CacheHelper helper) {
        onServiceUsed(helper);
    }

    public static void markServiceUsed(CacheHelper helper) {
        onServiceUsed(helper);
    }

    public static void onLaunchSent(CacheHelper helper) {
        onServiceUsed(helper);
    }

    public static void onScreenSent(CacheHelper helper) {
        onServiceUsed(helper);
    }

    public static void onBinderCleared(CacheHelper helper) {
        helper.lastUsed = 0;
    }

    /** The service with this component name went away. */
    public static void removeBinding(CacheHelper helper, ComponentName name) {
        // The component name is not checked, so any disconnect clears the binder.
        helper.service = null;
    }

    public static void onDisconnected(CacheHelper helper, ComponentName name) {
        removeBinding(helper, name);
    }

    public void checkThread() {
        // Delegates the thread check to the host's executor.
        host.getExecutor().checkThread();
    }

    public boolean isConnected() {
        return service != null;
    }

    public void disconnect() {
        service = null;
    }

    /**
     * Replaces any previous binder; passing null has the same effect as disconnect.
     */
    public void setService(MeasurementBinder service) {
        this.service = service;
    }

    public void sendPending(MeasurementBinder service, Object pending, zzp appMetadata) {
    }

    public void setUserProperty(MeasurementBinder service, zzkl property, zzp appMetadata) {
        // A RemoteException is logged and swallowed, so callers don't learn that the property was
        // not delivered; lastUsed is not updated here.
        try {
            service.setUserProperty(property, appMetadata);
        } catch (android.os.RemoteException e) {
            host.getLogger().error().log("Failed to send user property to the service", e);
        }
    }

    public void requestValue(AtomicReference<String> result) {
    }

    public void dispatchEvent(AppEvent appEvent, zzas event, String appId) {
    }
}
