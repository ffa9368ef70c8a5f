/*
 * Has one static method that always returns 0L and never reads a clock.
 */
package unnamed;

/**
 * Flag group: the default values the measurement flag lambdas return.
 */
public final class TimeInfo {
    public static long now() {
        return 0L;
    }
}
