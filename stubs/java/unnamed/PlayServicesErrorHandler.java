/* Stand-in for Play services' security-provider installer: nothing to install, so it reports done. */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * installAsync at once calls onDismissed, never onError.
 */
public class PlayServicesErrorHandler {

    public interface Listener {
        void onError(int errorCode, Intent recoveryIntent);

        void onDismissed();
    }

    public static void installAsync(Context context, Listener listener) {
        listener.onDismissed();
    }
}
