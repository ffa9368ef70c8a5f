/*
 * Binder interface: sendEvent passes a named event with its origin, Bundle parameters and
 * timestamp; getId returns an int.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface EventService2 extends IInterface {

    public void sendEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException;

    public abstract int getId();
}
