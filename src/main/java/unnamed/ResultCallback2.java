/*
 * Callback handed a digest, a version string and a Bundle of parameters.
 */
package unnamed;

import android.os.Bundle;

public interface ResultCallback2 {

    void onResult(String digest, String version,
                  Bundle params);
}
