/*
 * Gives measurement code one LogHelper per Android log level, plus a log method that formats a
 * message with up to three arguments and prints it under the "FA" tag. The helpers are created
 * once with the instance. The accessors only hand them out, so several accessor names reach the
 * same object.
 */
package unnamed;

import android.util.Log;

/**
 * Measurement logger: one {@link LogHelper} per level, all writing to the "FA" tag.
 */
public class MeasurementLog {
    public final LogHelper errorLog = new LogHelper(this, Log.ERROR, false, false);
    public final LogHelper warningLog = new LogHelper(this, Log.WARN, false, false);
    public final LogHelper infoLog = new LogHelper(this, Log.INFO, false, false);
    public final LogHelper debugLog = new LogHelper(this, Log.DEBUG, false, false);
    public final LogHelper verboseLog = new LogHelper(this, Log.VERBOSE, false, false);

    /**
     * error, errors and getErrorLog all return the same errorLog object; the four warning
     * accessors likewise share warningLog.
     */
    public final LogHelper error() {
        return errorLog;
    }

    public final LogHelper errors() {
        return errorLog;
    }

    public final LogHelper getErrorLog() {
        return errorLog;
    }

    public final LogHelper warn() {
        return warningLog;
    }

    public final LogHelper warning() {
        return warningLog;
    }

    public final LogHelper getWarning() {
        return warningLog;
    }

    public final LogHelper getWarningLog() {
        return warningLog;
    }

    public final LogHelper getInfo() {
        return infoLog;
    }

    public final LogHelper debug() {
        return debugLog;
    }

    public final LogHelper getDebugLog() {
        return debugLog;
    }

    public final LogHelper verbose() {
        return verboseLog;
    }

    public final String getLogTag() {
        return "FA";
    }

    /**
     * Nothing is built when Android reports the level as not loggable for "FA", so a filtered call
     * costs only that check.
     */
    public void log(int level, boolean enabled, boolean verbose, String message, Object arg1, Object arg2, Object arg3) {
        if (!Log.isLoggable("FA", level)) {
            return;
        }
        // A null message starts from empty text. Null arguments are skipped, and ", " is added
        // only before an argument that follows existing text. Example: message "sync" with
        // arguments 3, null, "ok" gives "sync, 3, ok"; a null message with arg1 "x" gives "x".
        StringBuilder text = new StringBuilder(message == null ? "" : message);
        for (Object arg : new Object[]{arg1, arg2, arg3}) {
            if (arg != null) {
                text.append(text.length() > 0 ? ", " : "").append(arg);
            }
        }
        Log.println(level, "FA", text.toString());
    }
}
