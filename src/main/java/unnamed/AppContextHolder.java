/*
 * Holds the application Context derived from the Context it is given, and checks with
 * Checks2.checkNotNull both the argument and the Context it derives.
 */
package unnamed;

import android.content.Context;

public final class AppContextHolder {

    public final Context appContext;

    public AppContextHolder(Context appContext) {
        Checks2.checkNotNull(appContext);
        this.appContext = appContext.getApplicationContext();
        Checks2.checkNotNull(this.appContext);
    }
}
