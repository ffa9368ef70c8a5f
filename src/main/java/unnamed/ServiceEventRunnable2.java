/*
 * Captures an event with its name, origin and flag at construction. When run, it forwards all
 * four, in that order, through the service it holds, on whatever thread runs it.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceEventRunnable2 implements Runnable {
    public final String eventName;
    public final String origin;
    public final boolean initialRun;
    public final AppEvent event;
    public final AppMeasurementDynamiteService service;

    public ServiceEventRunnable2(AppMeasurementDynamiteService appMeasurementDynamiteService, AppEvent event, String eventName, String origin, boolean initialRun) {
        this.service = appMeasurementDynamiteService;
        this.event = event;
        this.eventName = eventName;
        this.origin = origin;
        this.initialRun = initialRun;
    }

    @Override
    public final void run() {
        this.service.a.H().a(this.event, this.eventName, this.origin, this.initialRun);
    }
}
