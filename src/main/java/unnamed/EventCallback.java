/*
 * Callback given the app id, origin and parameter bundle of an event to log.
 */
package unnamed;

import android.os.Bundle;

/**
 * Receives an event to log for an app.
 */
public interface EventCallback {
    void onResult(String appId, String origin, Bundle params);
}
