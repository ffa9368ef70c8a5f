/*
 * Has one static method that always returns 0L.
 */
package unnamed;

/**
 * Flag group: the default values the measurement flag lambdas return.
 */
public final class fh1 {
    public static long v() {
        return 0L;
    }
}
