/*
 * One stateless getter that always returns 0L as a flag default.
 */
package unnamed;

/**
 * Flag group: the default values the measurement flag lambdas return.
 */
public final class ServiceInfo {
    public static long getValue() {
        return 0L;
    }
}
