/*
 * Lazily created single store that reads a saved tag token from private shared preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class FcmTokenStore {
    public static Context context;
    public static FcmTokenStore instance;

    public FcmTokenStore(Context context) {
        this.context = context;
    }

    public static FcmTokenStore getInstance(Context context) {
        if (instance == null) {
            // Through getInstance only the first context is stored; later calls return the same
            // store.
            instance = new FcmTokenStore(context);
        }
        return instance;
    }

    public String getTagToken() {
        SharedPreferences sp = context.getSharedPreferences("FCMSharedPref", Context.MODE_PRIVATE);
        // Returns an empty string when no token is saved.
        return sp.getString("tagtoken", "");
    }
}
