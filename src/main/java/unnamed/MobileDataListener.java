/*
 * Wraps the given bytes under the key "r" in a new Bundle and delivers it to the callback's
 * onResult.
 */
package unnamed;

import android.os.Bundle;

/**
 * Hands encoded bytes back to the AppEvent that asked for them.
 */
public class MobileDataListener {
    public void deliver(AppEvent callback, byte[] data) {
        Bundle result = new Bundle();
        result.putByteArray("r", data);
        callback.onResult(result);
    }
}
