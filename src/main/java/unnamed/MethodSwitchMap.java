/*
 * Fills a seven-slot lookup table once, at class load, with case numbers 1 to 7.
 * ProtoInit.values() is called first so that enum is initialized. Each store has its own
 * NoSuchFieldError handler, so one failing store leaves the others set.
 */
package unnamed;

public final class MethodSwitchMap {
    public static final int[] ORDINALS;

    static {
        ProtoInit.values();
        ORDINALS = new int[7];
        try {
            // Index 3 maps to case 1; the later stores follow the same pattern, for example index
            // 0 maps to case 6.
            ORDINALS[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
