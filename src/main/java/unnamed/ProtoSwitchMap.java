/*
 * Lookup table of seven int slots, each filled with a case number from 1 to 7 at class load; for
 * example ordinals[3] is 1 and ordinals[0] is 6.
 */
package unnamed;

public final class ProtoSwitchMap {
    public static final int[] ordinals;

    static {
        // Calling values() first makes ProtoInit initialize before the table is filled.
        ProtoInit.values();
        ordinals = new int[7];
        try {
            ordinals[3] = 1;
        } catch (final NoSuchFieldError ignored) {
        }
        try {
            ordinals[4] = 2;
        } catch (final NoSuchFieldError ignored) {
        }
        try {
            ordinals[2] = 3;
        } catch (final NoSuchFieldError ignored) {
        }
        try {
            ordinals[5] = 4;
        } catch (final NoSuchFieldError ignored) {
        }
        try {
            ordinals[6] = 5;
        } catch (final NoSuchFieldError ignored) {
        }
        try {
            ordinals[0] = 6;
        } catch (final NoSuchFieldError ignored) {
        }
        try {
            ordinals[1] = 7;
        } catch (final NoSuchFieldError ignored) {
        }
    }
}
