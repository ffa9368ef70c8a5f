/*
 * Holds a seven-slot int table that is filled once when the class loads, mapping each index from 0
 * to 6 to a distinct code from 1 to 7.
 */
package unnamed;

public final class ErrorCodeMap {
    public static final int[] errorMap;

    static {
        // Calls ProtoInit.values() first, so that class is initialized before the table is built.
        ProtoInit.values();
        // For example, slot 3 maps to 1 and slot 0 to 6, and no slot is left at zero.
        errorMap = new int[7];
        try {
            errorMap[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorMap[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorMap[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorMap[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorMap[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorMap[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
