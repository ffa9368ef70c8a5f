/*
 * Gives one fixed flag default: current always returns zero.
 */
package unnamed;

/**
 * Flag group: the default values the measurement flag lambdas return.
 */
public final class ClockValues {
    public static long current() {
        return 0L;
    }
}
