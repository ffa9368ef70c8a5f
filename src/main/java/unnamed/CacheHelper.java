package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Client side of the measurement service connection.
 */
public class CacheHelper {
    public final MeasurementHost host;

    public CacheHelper(MeasurementHost host) {
        this.host = host;
    }

    public void requestValue(AtomicReference<String> result) {
    }
}
