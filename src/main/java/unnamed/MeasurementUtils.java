/*
 * Compares strings null-safely and returns results to an AppEvent, either as a Bundle passed
 * through or as a list or string wrapped under the key "r".
 */
package unnamed;

import android.os.Bundle;
import com.google.android.gms.measurement.internal.zzas;
import java.util.ArrayList;

/**
 * Measurement helpers: string comparison and handing results back to a caller's AppEvent.
 */
public class MeasurementUtils {
    /**
     * Two nulls count as equal; a null and a non-null string never do.
     */
    public static boolean stringsEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public void sendBundle(AppEvent callback, Bundle bundle) {
        callback.onResult(bundle);
    }

    /**
     * The receiver reads the list back from the "r" entry of the delivered Bundle.
     */
    public void sendBundles(AppEvent callback, ArrayList<Bundle> bundles) {
        Bundle result = new Bundle();
        result.putParcelableArrayList("r", bundles);
        callback.onResult(result);
    }

    public void a(AppEvent callback, String value) {
        Bundle result = new Bundle();
        result.putString("r", value);
        callback.onResult(result);
    }

    /**
     * Always builds the event with the no-argument zzas constructor.
     */
    public zzas createEvent(String name, String origin, Bundle params, String source, long timestamp, boolean checkName, boolean checkParams) {
        return new zzas();
    }
}
