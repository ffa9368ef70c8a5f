/*
 * wrapAppId returns the id unchanged, typed as Object.
 */
package unnamed;

/**
 * Log argument helpers.
 */
public final class Logger3 {
    /** The app id as a log argument. */
    public static Object wrapAppId(String appId) {
        return appId;
    }
}
