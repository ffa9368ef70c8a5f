/*
 * Detects Android by the java.vendor value its runtime reports, and gives the device's SDK level
 * as the API level.
 */
package unnamed;

import android.os.Build;

/** Whether the code runs on Android, and the API level there. */
public final class AndroidVersion {
    public static boolean isAndroid() {
        return "The Android Project".equals(System.getProperty("java.vendor"));
    }

    public static int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }
}
