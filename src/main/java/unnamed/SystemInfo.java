/*
 * Four stateless getters that each always return 0L, so every flag drawing on them defaults to
 * zero.
 */
package unnamed;

/**
 * Flag group: the default values the measurement flag lambdas return.
 */
public final class SystemInfo {
    public static long getDefaultValue() {
        return 0L;
    }

    public static long getValue() {
        return 0L;
    }

    public static long getPrimaryValue() {
        return 0L;
    }

    public static long getSecondaryValue() {
        return 0L;
    }
}
