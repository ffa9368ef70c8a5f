/*
 * Receives the session alarm broadcast and passes its intent unchanged to AlarmHelper.handleIntent
 * for the given context.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The session alarm went off: the session ends.
 */
public class SessionTimeoutReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmHelper.getInstance(context).handleIntent(intent);
    }
}
