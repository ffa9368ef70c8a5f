/*
 * Static holder whose getLongValue always gives the default value 0.
 */
package unnamed;

/**
 * Flag group: the default values the measurement flag lambdas return.
 */
public final class FlagValues {
    public static long getLongValue() {
        return 0L;
    }
}
