/*
 * Android binder-style callback interface that hands a result Bundle to its listener.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface AppEvent extends IInterface {
    void onResult(Bundle bundle);
}
