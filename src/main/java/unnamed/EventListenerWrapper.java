/*
 * Forwards each measurement event to an EventService2 over a remote call. When that call throws
 * RemoteException, the error is logged through the dynamite service's host if one is set, and
 * otherwise dropped.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventListenerWrapper implements EventListener {
    public final AppMeasurementDynamiteService dynamiteService;
    public final EventService2 eventService;

    public EventListenerWrapper(AppMeasurementDynamiteService dynamiteService, EventService2 eventService2) {
        this.dynamiteService = dynamiteService; this.eventService = eventService2;
    }

    @Override
    public final void onEvent(String str, String str2, Bundle bundle, long j) {
        try {
            this.eventService.sendEvent(str, str2, bundle, j);
        } catch (RemoteException e) {
            MeasurementHost host = this.dynamiteService.a;
            if (host != null) {
                host.getLogger().errors().log("Event listener threw exception", e);
            }
        }
    }
}
