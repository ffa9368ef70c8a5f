/*
 * isOnMainThread compares the calling thread's Looper with the main Looper; a thread without a
 * Looper gets false.
 */
package unnamed;

import android.os.Looper;

/**
 * Thread helpers for the measurement components.
 */
public class Dispatcher {
    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
