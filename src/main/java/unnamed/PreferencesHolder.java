/*
 * Opens the app's private measurement SharedPreferences file on each call and owns two cached
 * values in it: the backgrounded flag (default false) and the last engagement time (default 0).
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The measurement SharedPreferences file.
 */
public class PreferencesHolder {
    public final Context context;
    public final CachedPrefBoolean pausedState = new CachedPrefBoolean(this, "app_backgrounded", false);
    public final CachedPrefLong lastEngagementTime = new CachedPrefLong(this, "last_engagement_time", 0);

    public PreferencesHolder(Context context) {
        this.context = context;
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }
}
