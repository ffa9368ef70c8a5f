/*
 * Resolves the google_app_id string resource for an app's package, and looks up a value by key in
 * a pair of parallel key and value arrays.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class AppIdUtils {
    public static String getGoogleAppId(Context context, String appId, String packageOverride) {
        String packageName;
        Checks2.checkNotNull(context);
        // A null or empty override falls back to the package name that ResourceUtils reports for
        // the context.
        if (TextUtils.isEmpty(packageOverride)) {
            packageName = ResourceUtils.getResourcePackageName2(context);
        } else {
            packageName = packageOverride;
        }
        return ResourceUtils.getStringByName("google_app_id", context.getResources(), packageName);
    }

    public static String findMatchingValue(String key, String[] keys, String[] values) {
        Checks2.checkNotNull(keys);
        Checks2.checkNotNull(values);
        // Only indices below the shorter array's length are searched. With keys {a, b} and values
        // {1}, key b is never reached and null is returned.
        int min = Math.min(keys.length, values.length);
        int i = 0;
        while (i < min) {
            String itemKey = keys[i];
            // A null key matches a null entry, and the first match wins.
            if (!(key == null && itemKey == null) && (key == null || !key.equals(itemKey))) {
                i++;
            } else {
                return values[i];
            }
        }
        return null;
    }
}
