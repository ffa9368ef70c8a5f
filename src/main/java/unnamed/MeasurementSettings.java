/*
 * Answers configuration questions without any per-app store. Every flag reader returns the flag's
 * own get() for whatever app id is passed, and the three fixed switches return constants.
 */
package unnamed;

/**
 * Reads measurement configuration flags; every flag gives its default value.
 */
public class MeasurementSettings {
    public <T> T getFlag(String appId, ConfigFlag<T> flag) {
        return flag.get();
    }

    public <T> T getValue(String appId, ConfigFlag<T> flag) {
        return flag.get();
    }

    /**
     * The four Boolean readers and the two generic readers behave identically; only their names
     * differ.
     */
    public boolean isEnabled(String appId, ConfigFlag<Boolean> flag) {
        return flag.get();
    }

    public boolean isFlagEnabled(String appId, ConfigFlag<Boolean> flag) {
        return flag.get();
    }

    /** Engagement tracking is on unless configured off. */
    public boolean isTrackingEnabled() {
        return true;
    }

    /**
     * isSuppressed and isDefaultScreenMode always return false.
     */
    public boolean isSuppressed() {
        return false;
    }

    public boolean isDefaultScreenMode() {
        return false;
    }

    public boolean getBoolean(String appId, ConfigFlag<Boolean> flag) {
        return flag.get();
    }
}
