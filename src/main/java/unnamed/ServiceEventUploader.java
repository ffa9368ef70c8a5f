/*
 * Sends one measurement event to a bound service for encoding and hands the outcome to the host's
 * data listener on both the normal and the exception path. run gets the binder through
 * CacheHelper, logs and skips when there is none, and otherwise encodes the event and then marks
 * the service as used. callback receives the encoded bytes, or null when nothing was encoded.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzas;

public final class ServiceEventUploader implements Runnable {

    /**
     * The owner that holds the service connection.
     */
    public final CacheHelper owner;

    /**
     * This is the event being sent to the service
     */
    public final zzas event;

    /**
     * This is the appId of the bundle
     */
    public final String appId;

    /**
     * Receives the encoded event bytes (null when sending failed).
     */
    public final AppEvent callback;

    public ServiceEventUploader(CacheHelper owner, zzas event,
                                String appId, AppEvent callback) {
        this.owner = owner;
        this.event = event;
        this.appId = appId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        byte[] eventBytes = null;
        MeasurementHost host;
        try {
            MeasurementBinder service = CacheHelper.getService(owner);
            if (service == null) {
                owner.host.getLogger().error().log("Discarding data. Failed to send event to service to bundle");
            } else {
                try {
                    eventBytes = service.encodeEvent(this.event, this.appId);
                    // Runs only after encodeEvent returned without a RemoteException.
                    CacheHelper.onServiceUsed(owner);
                } catch (RemoteException e) {
                    owner.host.getLogger().error().log("Failed to send event to the service to bundle", e);
                }
            }
        } catch (Throwable th) {
            // Delivers whatever bytes exist so far before rethrowing, so the callback is still
            // told about an unexpected failure.
            host = owner.host;
            MobileDataListener monitor = host.getDataListener();
            monitor.deliver(this.callback, eventBytes);
            throw th;
        }
        host = owner.host;
        MobileDataListener monitor = host.getDataListener();
        monitor.deliver(this.callback, eventBytes);
    }
}
