/*
 * Gives one fixed flag default: value always returns zero.
 */
package unnamed;

/**
 * Flag group: the default values the measurement flag lambdas return.
 */
public final class Defaults {
    public static long value() {
        return 0L;
    }
}
