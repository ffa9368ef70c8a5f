/*
 * Wraps the service's IBinder so it can be passed as an IInterface; asBinder returns that same
 * binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Remote side of the measurement service as seen from the client.
 */
public class MeasurementServiceProxy implements IInterface {
    public final IBinder remote;

    public MeasurementServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
