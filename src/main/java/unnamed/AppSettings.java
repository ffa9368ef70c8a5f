/*
 * Holds app-level settings built from an application context, a user id and an optional params
 * object. When params is non-null, the constructor copies its values onto the public fields.
 * Otherwise the fields keep their defaults: dataCollectionEnabled is true and the rest are null or
 * zero.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzz;

public final class AppSettings {

    public final Context context;
    public String appId;
    public zzz params;
    public long createdAt;
    public boolean dataCollectionEnabled = true;
    public Boolean dataCollectionDefaultEnabled;
    public final Long userId;
    public String apiKey;
    public String version;
    public String projectId;

    public AppSettings(Context context, zzz params, Long userId) {
        Checks2.checkNotNull(context);
        // Stores the application context, not the context the caller passed in, and null-checks
        // both.
        Context applicationContext = context.getApplicationContext();
        Checks2.checkNotNull(applicationContext);
        this.context = applicationContext;
        this.userId = userId;
        if (params != null) {
            this.params = params;
            this.appId = params.h;
            this.apiKey = params.g;
            this.projectId = params.f;
            this.dataCollectionEnabled = params.e;
            this.createdAt = params.d;
            this.version = params.j;
            Bundle bundle = params.i;
            // dataCollectionDefaultEnabled stays null when params carries no bundle, and becomes
            // true when the bundle lacks that key.
            if (bundle != null) {
                this.dataCollectionDefaultEnabled = Boolean.valueOf(bundle.getBoolean("dataCollectionDefaultEnabled", true));
            }
        }
    }

}
