/*
 * Defines the session timer; getInstance returns whatever AlarmHelper.getInstance gives for the
 * context, so callers do not build their own timer.
 */
package unnamed;

import android.content.Context;

/**
 * The session timer: ends the session when the server reports it expired.
 */
public interface SessionListener {

    static SessionListener getInstance(Context context) {
        return AlarmHelper.getInstance(context);
    }

    void onSessionExpired();

    void reset();

    void rescheduleIfNeeded();
}
