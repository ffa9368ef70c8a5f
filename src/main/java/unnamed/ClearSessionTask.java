/*
 * Clears the session with the stored id through the host owner's session manager, then sets the
 * host's pendingTask to null.
 */
package unnamed;

public final class ClearSessionTask implements Runnable
{
  public final ActionHost host;
  public final long storedId;
  
  public ClearSessionTask(ActionHost host, long storedId)
  {
    this.host = host;
    this.storedId = storedId;
  }
  
  @Override
  public final void run()
  {
    host.owner.getSessionManager().clearSession(storedId);
    host.pendingTask = null;
  }
}
