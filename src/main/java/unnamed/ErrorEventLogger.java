/*
 * Runnable that builds a measurement event with the fixed "_err" value, origin "auto" and the
 * current clock time, then logs it through the reporter's event service under the stored event
 * name.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzas;

public final class ErrorEventLogger
        implements Runnable
{
    public final String eventName;

    public final Bundle origin;

    public final String params;

    public final ErrorEventReporter measurement;

    public final void run()
    {
        zzas zzasVar = measurement.service.getEventFactory().createEvent(eventName, params, origin, "auto", measurement.service.getClock().currentTimeMillis(), false, false);

        EventService eventService = measurement.service;
        // The built event must not be null before it is logged.
        Checks2.checkNotNull(zzasVar);
        eventService.logEvent(zzasVar, eventName);
    }

    public ErrorEventLogger(ErrorEventReporter measurement, String eventName, String name, Bundle bundle)
    {
        this.measurement = measurement;
        this.eventName = eventName;
        // Always logged as an error event, whatever name is passed in
        this.params = "_err";
        origin = bundle;
    }
}
