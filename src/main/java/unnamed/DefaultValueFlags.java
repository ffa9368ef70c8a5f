/*
 * Gives one fixed flag default: getDefault always returns zero.
 */
package unnamed;

/**
 * Flag group: the default values the measurement flag lambdas return.
 */
public final class DefaultValueFlags {
    public static long getDefault() {
        return 0L;
    }
}
