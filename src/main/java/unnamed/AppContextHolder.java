package unnamed;

import android.content.Context;

public final class AppContextHolder {

    public final Context appContext;

    public AppContextHolder(Context appContext) {
        Checks2.a(appContext);
        this.appContext = appContext.getApplicationContext();
        Checks2.a(this.appContext);
    }
}
