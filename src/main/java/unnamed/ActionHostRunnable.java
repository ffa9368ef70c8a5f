/*
 * Recomputes the host's state from the host itself and stores the result back in host.state each
 * time it runs.
 */
package unnamed;

public final class ActionHostRunnable implements Runnable {
    public final ActionHost host;

    public ActionHostRunnable(ActionHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.state = ActionHost.computeState(this.host);
    }
}
