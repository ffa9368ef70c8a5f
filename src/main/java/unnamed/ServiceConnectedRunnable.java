/*
 * Runs once the measurement service is bound. Under the connection manager's lock it clears the
 * connecting flag, then hands the service to the client unless the client is already connected.
 */
package unnamed;

public final class ServiceConnectedRunnable implements Runnable {
    public final ReloadOwner connectionManager;
    public final MeasurementBinder service;

    public ServiceConnectedRunnable(ReloadOwner connectionManager, MeasurementBinder service) {
        this.connectionManager = connectionManager;
        this.service = service;
    }

    /**
     * Synchronise connection state with Measurement service
     */
    @Override
    public final void run() {
        //synchronise on connection manager
        synchronized (connectionManager) {
            // Cleared before the connected check, so the flag is reset even when the method
            // returns early.
            ReloadOwner.setConnecting(connectionManager, false);
            if (connectionManager.client.isConnected()) {
                return;
            }
            connectionManager.client.host.getLogger().getDebugLog().log("Connected to service");
            connectionManager.client.setService(this.service);
        }
    }
}
