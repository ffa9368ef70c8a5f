/*
 * Static holder whose read always gives the default value 0.
 */
package unnamed;

/**
 * Flag group: the default values the measurement flag lambdas return.
 */
public final class FlagReader {
    public static long read() {
        return 0L;
    }
}
