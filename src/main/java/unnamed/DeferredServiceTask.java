/*
 * Carries a service and an AppEvent so the event can be handed on later: when run, it passes the
 * event and a value reached through the service's a field onward.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class DeferredServiceTask implements Runnable {

    public final AppMeasurementDynamiteService service;

    public final AppEvent appEvent;

    public DeferredServiceTask(AppMeasurementDynamiteService service, AppEvent appEvent) {
        this.service = service;
        this.appEvent = appEvent;
    }

    @Override
    public final void run() {
        this.service.a.w().a(this.appEvent, this.service.a.h());
    }
}
