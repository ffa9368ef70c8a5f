/*
 * Holds the app id; both getters return it, and it is null until assigned.
 */
package unnamed;

/**
 * The app id the measurement runtime reports under.
 */
public class AppIdentity {
    public String appId;

    public final String getAppId() {
        return appId;
    }

    public final String getId() {
        return appId;
    }
}
