/*
 * Runnable that applies the holder's context to the service through EventService.applyContext,
 * then calls refresh on that service.
 */
package unnamed;

public final class ApplyAndRefreshTask implements Runnable
{
  public final EventService service;
  public final AppContextHolder holder;
  
  public ApplyAndRefreshTask(EventService service, AppContextHolder holder)
  {
    this.service = service;
    this.holder = holder;
  }
  
  @Override
  public final void run()
  {
    EventService.applyContext(service, holder);
    service.refresh();
  }
}
