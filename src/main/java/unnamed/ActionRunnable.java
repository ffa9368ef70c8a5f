/*
 * Runnable whose run method calls ActionHost.dispatch with the stored owner and null.
 */
package unnamed;

public final class ActionRunnable implements Runnable {

    public final ActionHost owner;

    public ActionRunnable(ActionHost host) {
        owner = host;
    }

    @Override
    public final void run() {
        ActionHost.dispatch(owner, null);
    }
}
