/*
 * Runnable that, when run, calls CacheHelper.removeBinding with the connection's owner and the
 * component name fixed at construction.
 */
package unnamed;

import android.content.ComponentName;

public final class ServiceBindRunnable implements Runnable {
    public final ReloadOwner connection;
    public final ComponentName componentName;

    public ServiceBindRunnable(ReloadOwner connection, ComponentName componentName) {
        this.connection = connection;
        this.componentName = componentName;
    }

    @Override
    public final void run() {
        CacheHelper.removeBinding(connection.owner, componentName);
    }
}
