package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The measurement SharedPreferences file.
 */
public class PreferencesHolder {
    public final Context context;

    public PreferencesHolder(Context context) {
        this.context = context;
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }
}
