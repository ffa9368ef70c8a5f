/* Stand-in for the crash-reporting SDK's start call; the real service is not rebuilt here. */
package unnamed;

import android.content.Context;

/**
 * initialize does nothing.
 */
public class AppInitializer {

    public static void initialize(Context context, CrashReportHandler... kits) {
    }
}
