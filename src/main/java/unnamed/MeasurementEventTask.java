/*
 * Runnable that keeps a service and an event and, when run, passes the event to a(...) on the
 * object returned by v() of the service's field a.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class MeasurementEventTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final EventInterceptorAdapter event;

    public MeasurementEventTask(AppMeasurementDynamiteService service, EventInterceptorAdapter event) {
        this.service = service;
        this.event = event;
    }

    @Override
    public final void run() {
        this.service.a.v().a(this.event);
    }
}
