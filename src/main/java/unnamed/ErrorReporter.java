/*
 * Writes messages to the Android log at error level under the "ErrorReporter" tag, through one
 * shared static instance.
 */
package unnamed;

import android.util.Log;

/**
 * Reports errors to the Android log.
 */
public class ErrorReporter {
    public static final ErrorReporter logger = new ErrorReporter();

    public void error(String message) {
        Log.e("ErrorReporter", message);
    }
}
