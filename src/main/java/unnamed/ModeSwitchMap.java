/*
 * Holds a seven-slot table mapping index positions to case numbers 1 to 7, filled once when the
 * class loads; for example, caseMap[3] is 1 and caseMap[0] is 6. ProtoInit.values() is called
 * first, so that type is loaded before the table is built. Each assignment has its own
 * NoSuchFieldError guard, so a failing entry leaves its slot at 0 without stopping the rest.
 */
package unnamed;

public final class ModeSwitchMap {
    public static final int[] caseMap;

    static {
        ProtoInit.values();
        caseMap = new int[7];
        try {
            ModeSwitchMap.caseMap[3] = 1;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            ModeSwitchMap.caseMap[4] = 2;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            ModeSwitchMap.caseMap[2] = 3;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            ModeSwitchMap.caseMap[5] = 4;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            ModeSwitchMap.caseMap[6] = 5;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            ModeSwitchMap.caseMap[0] = 6;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            ModeSwitchMap.caseMap[1] = 7;
        }
        catch (NoSuchFieldError ignored) {
        }
    }
}
