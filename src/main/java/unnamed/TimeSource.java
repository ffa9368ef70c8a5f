/*
 * Wraps two clocks. Three methods return wall-clock milliseconds. elapsedTime returns
 * SystemClock.elapsedRealtime, which keeps counting through deep sleep and is unaffected by
 * wall-clock changes.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Wall-clock and elapsed time for the measurement code.
 */
public class TimeSource {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public long currentTime() {
        return System.currentTimeMillis();
    }

    public long now() {
        return System.currentTimeMillis();
    }

    public long elapsedTime() {
        return SystemClock.elapsedRealtime();
    }
}
