/*
 * Listener called with each logged measurement event's origin, name, parameters and timestamp.
 */
package unnamed;

import android.os.Bundle;

/**
 * Told of each measurement event that was logged.
 */
public interface EventListener {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
