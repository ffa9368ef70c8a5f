/*
 * Both methods return the fixed default 0 and read no state.
 */
package unnamed;

/**
 * Flag group: the default values the measurement flag lambdas return.
 */
public final class LogMetadata {
    public static long getCount() {
        return 0L;
    }

    public static long getTimestamp() {
        return 0L;
    }
}
