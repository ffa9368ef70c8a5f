/*
 * Keeps the host under three names and routes every check method to the executor's thread check.
 */
package unnamed;

/**
 * A {@link ComponentDelegate} whose subclasses reach the host as {@code host}.
 */
public class MeasurementComponent extends ComponentDelegate {
    public final MeasurementHost host;
    /**
     * runtime and app hold the same host object under other names.
     */
    public final MeasurementHost runtime;
    public final MeasurementHost app;

    public MeasurementComponent(MeasurementHost host) {
        super(host);
        this.host = host;
        this.runtime = host;
        this.app = host;
    }

    /** Checks the call comes from the measurement worker. */
    public void checkReady() {
        // getExecutor returns the host's scheduler, so this calls scheduler.checkThread().
        host.getExecutor().checkThread();
    }

    public void checkThread() {
        checkReady();
    }

    public void verifyState() {
        checkReady();
    }

    public void checkActive() {
        checkReady();
    }
}
