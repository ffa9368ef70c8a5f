/*
 * Writes info and error lines to the Android log under one fixed tag; the error form includes the
 * throwable's stack trace.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Logging for the crash-report tasks.
 */
public final class AppLog {
    public static final String TAG = "Fabric";

    public static void info(Context context, String message) {
        Log.i(TAG, message);
    }

    public static void error(Context context, String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
