/*
 * Gives one fixed flag default: duration always returns zero.
 */
package unnamed;

/**
 * Flag group: the default values the measurement flag lambdas return.
 */
public final class Clock {
    public static long duration() {
        return 0L;
    }
}
