/*
 * Has one static method that always returns 0L.
 */
package unnamed;

/**
 * Flag group: the default values the measurement flag lambdas return.
 */
public final class ek1 {
    public static long c() {
        return 0L;
    }
}
