/*
 * Forwards event logging to a remote delegate: logEvent passes all four arguments to sendEvent,
 * and a RemoteException is caught rather than rethrown.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventInterceptorAdapter implements EventLogger {

    public final AppMeasurementDynamiteService service;
    public final EventService2 delegate;

    public EventInterceptorAdapter(AppMeasurementDynamiteService service, EventService2 delegate) {
        this.service = service;
        this.delegate = delegate;
    }

    @Override
    public final void logEvent(String sessionName, String stringName, Bundle bundle, long timestamp) {
        try {
            delegate.sendEvent(sessionName, stringName, bundle, timestamp);
        } catch (RemoteException e) {
            // The error is logged only when the service's host is set; with a null host it is
            // dropped silently.
            MeasurementHost measurementHost = this.service.a;
            if (measurementHost != null) {
                measurementHost.getLog().error().log("Event interceptor threw exception", e);
            }
        }
    }
}
