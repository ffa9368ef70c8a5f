/*
 * refresh returns false and reads no state.
 */
package unnamed;

/**
 * Flag group read before an upload is bundled.
 */
public final class MeasurementConfig {
    public static boolean refresh() {
        return false;
    }
}
