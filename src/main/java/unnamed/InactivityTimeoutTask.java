/*
 * Delayed task that checks it is on the service's thread. It then drops the service's connection
 * after inactivity, and does nothing if the service is already disconnected.
 */
package unnamed;

public final class InactivityTimeoutTask extends DelayedRunnable {
  public final CacheHelper service;

  public InactivityTimeoutTask(final CacheHelper service, ComponentContract k3sStateMachine) {
    super(k3sStateMachine);
    this.service = service;
  }

  @Override
  public final void execute() {
    this.service.checkThread();
    
    if (!this.service.isConnected()) {
      return;
    }

    final CacheHelper service = this.service;
    service.app.getLogger().getWarning().log("Inactivity, disconnecting from the service");
    service.disconnect();
  }
}
