/*
 * Holds a seven-slot int table filled at class load with the same values as IndexMapA, after
 * ProtoInit.values() is called.
 */
package unnamed;

public final class IndexMapB {
    public static final int[] indexMap;

    static {
        ProtoInit.values();
        // From slot 0 upward the entries are 6, 7, 3, 1, 2, 4, 5. For example, indexMap[2] holds
        // 3.
        indexMap = new int[7];
        try {
            indexMap[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            indexMap[4] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            indexMap[2] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            indexMap[5] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            indexMap[6] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            indexMap[0] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            indexMap[1] = 7;
        } catch (NoSuchFieldError e7) {
        }
    }
}
