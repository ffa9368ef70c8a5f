/*
 * Callback contract for handling an Intent that is delivered together with its Context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public interface IntentReceiver {
     void onReceive(Context context, Intent intent);
}
