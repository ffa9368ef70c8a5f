/*
 * Gives one fixed flag default: getDuration always returns zero.
 */
package unnamed;

/**
 * Flag group: the default values the measurement flag lambdas return.
 */
public final class DurationConfig {
    public static long getDuration() {
        return 0L;
    }
}
