/*
 * getInstance always returns 0 and holds no state.
 */
package unnamed;

/**
 * Flag group: the default values the measurement flag lambdas return.
 */
public final class CalendarFlags {
    public static long getInstance() {
        return 0L;
    }
}
