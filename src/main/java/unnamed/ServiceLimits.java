/*
 * Two stateless getters, count and systemInfo, each always returning 0L as a flag default.
 */
package unnamed;

/**
 * Flag group: the default values the measurement flag lambdas return.
 */
public final class ServiceLimits {
    public static long count() {
        return 0L;
    }

    public static long systemInfo() {
        return 0L;
    }
}
