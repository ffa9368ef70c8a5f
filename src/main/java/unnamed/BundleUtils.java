/*
 * Copies each conditional user property's fields into its own Bundle under fixed keys, and returns
 * an empty list rather than null for null input.
 */
package unnamed;

import android.os.Bundle;
import com.google.android.gms.measurement.internal.zzaa;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns conditional user properties into bundles for the caller.
 */
public final class BundleUtils {
    public static ArrayList<Bundle> toBundleList(List<zzaa> properties) {
        ArrayList<Bundle> bundles = new ArrayList<>();
        if (properties == null) {
            return bundles;
        }
        for (zzaa property : properties) {
            Bundle bundle = new Bundle();
            bundle.putString("app_id", property.a);
            bundle.putString("origin", property.b);
            bundle.putLong("creation_timestamp", property.d);
            bundle.putBoolean("active", property.e);
            // The name key is written only when property.c is present, so readers of the bundle
            // must allow it to be absent.
            if (property.c != null) {
                bundle.putString("name", property.c.d);
            }
            bundles.add(bundle);
        }
        return bundles;
    }
}
