/*
 * Holds an event and two strings, and when run passes them to a(...) on the object returned by H()
 * of the service's field a, on whatever thread runs the task.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventDispatchTask implements Runnable {
  public final AppMeasurementDynamiteService service;
  public final AppEvent event;
  public final String firstArgument;
  public final String secondArgument;

  public EventDispatchTask(AppMeasurementDynamiteService appMeasurementDynamiteService, AppEvent appEvent, String str, String str2) {
    this.service = appMeasurementDynamiteService;
    this.event = appEvent;
    this.firstArgument = str;
    this.secondArgument = str2;
  }

  @Override
  public final void run() {
    this.service.a.H().a(this.event, this.firstArgument, this.secondArgument);
  }
}
