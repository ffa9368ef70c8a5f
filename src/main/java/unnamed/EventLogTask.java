/*
 * Captures logging arguments at construction and, when run, passes them to the host's event logger
 * with null as the second argument.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** 
 * Passes the stored values to the owner's event logger.
 */
public final class EventLogTask implements Runnable{

  public final ReportOwner owner;
  public final AtomicReference resultRef;
  public final String eventName;
  public final String origin;
  public final boolean enabled;

  @Override
  public final void run() {
    // The logger is looked up through owner.host on each run, not at construction.
    owner.host.getEventLogger().logEvent(resultRef, null, eventName, origin, enabled);
  }

  public EventLogTask(ReportOwner owner, AtomicReference resultRef, String conditionalUserProperty, String eventName, String origin, boolean enabled) {
    this.owner = owner;
    this.resultRef = resultRef;
    this.eventName = eventName;
    this.origin = origin;
    this.enabled = enabled;
  }
}
