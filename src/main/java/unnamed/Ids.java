/*
 * Every method returns a fixed default and reads nothing: nextId and value give 0, and load gives
 * false.
 */
package unnamed;

/**
 * Flag group: the default values the measurement flag lambdas return.
 */
public final class Ids {
    public static long nextId() {
        return 0L;
    }

    public static long value() {
        return 0L;
    }

    public static boolean load() {
        return false;
    }
}
