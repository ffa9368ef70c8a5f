/*
 * Gives fixed flag defaults: value always returns zero and load returns false.
 */
package unnamed;

/**
 * Flag group: the default values the measurement flag lambdas return.
 */
public final class Clocks {
    public static long value() {
        return 0L;
    }

    public static boolean load() {
        return false;
    }
}
