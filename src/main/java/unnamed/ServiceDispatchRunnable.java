/*
 * Runnable that captures an AppEvent, a zzas event and a string. When run, it forwards all three
 * to dispatchEvent on the service client reached through the service's field a.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzas;

public final class ServiceDispatchRunnable implements Runnable {
    public final String s;
    public final zzas event;
    public final AppMeasurementDynamiteService service;
    public final AppEvent appEvent;

    public ServiceDispatchRunnable(AppMeasurementDynamiteService service, AppEvent appEvent, zzas event, String s) {
        this.service = service;
        this.appEvent = appEvent;
        this.event = event;
        this.s = s;
    }

    @Override
    public final void run() {
        // The three values are passed in the same order they were captured, so the client gets
        // exactly what the creator supplied.
        this.service.a.getServiceClient().dispatchEvent(this.appEvent, this.event, this.s);
    }
}
