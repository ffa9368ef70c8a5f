/*
 * Answers whether fingerprint login is possible by checking the API level, the hardware and the
 * enrolled prints. FingerprintManager exists only from API 23, so isSupported must be true before
 * the other two methods are called.
 */
package unnamed;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

/**
 * Whether this device can log in with a fingerprint.
 */
public class FingerprintUtils {

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isHardwareDetected(Context context) {
        // A missing service counts as no fingerprint support and is reported as false.
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        return manager != null && manager.isHardwareDetected();
    }

    public static boolean hasEnrolledFingerprints(Context context) {
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        return manager != null && manager.hasEnrolledFingerprints();
    }
}
