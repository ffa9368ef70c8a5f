/*
 * Resolves Android string resources: one method finds the package that holds a Play services
 * string, and the other looks up a string by name.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.R;

public final class ResourceUtils {

    public static String getResourcePackageName2(Context context) {
        String resourcePrefix;
        try {
            resourcePrefix = context.getResources()
                    .getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            // When the Play services string is absent from this app's resources, the app's own
            // package name is returned instead.
            resourcePrefix = context.getPackageName();
        }
        return resourcePrefix;
    }

    public static final String getStringByName(String str, Resources resources, String packageName) {
        int resId = resources.getIdentifier(str, "string", packageName);
        // getIdentifier returns 0 for an unknown name, so 0 means no such string exists.
        if (resId == 0) {
            return null;
        }
        try {
            return resources.getString(resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
