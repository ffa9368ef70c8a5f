/*
 * Wraps an AppEvent so that a queued run can pass it to the event handler reached through the
 * given service.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceEventRunnable implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final AppEvent packetEvent;

    public ServiceEventRunnable(AppMeasurementDynamiteService service, AppEvent packetEvent) {
        this.service = service;
        this.packetEvent = packetEvent;
    }

    /**
     * Run event task.
     */
    @Override
    public final void run() {
        service.a.getEventHandler().handle(packetEvent);
    }
}
