/*
 * Holds a value fixed at construction. The field is final, so get always returns that same value.
 */
package unnamed;

/**
 * One measurement configuration flag with its default value.
 */
public final class ConfigFlag<T> {
    public final T defaultValue;

    public ConfigFlag(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public final T get() {
        return defaultValue;
    }
}
