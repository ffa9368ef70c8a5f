/*
 * Static seven-entry table whose contents match ConfigEnumIndexMap exactly: ordinalMap[2] is 3,
 * ordinalMap[1] is 7, and so on. ProtoInit.values() is called before any entry is set.
 */
package unnamed;

public final class EnumIndexMap {
  public static final int[] ordinalMap = new int[7];

  static {
    ProtoInit.values();
    try {
      ordinalMap[3] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinalMap[4] = 2;
    } catch (NoSuchFieldError e1) {
    }
    try {
      ordinalMap[2] = 3;
    } catch (NoSuchFieldError e2) {
    }
    try {
      ordinalMap[5] = 4;
    } catch (NoSuchFieldError e3) {
    }
    try {
      ordinalMap[6] = 5;
    } catch (NoSuchFieldError e4) {
    }
    try {
      ordinalMap[0] = 6;
    } catch (NoSuchFieldError e5) {
    }
    try {
      ordinalMap[1] = 7;
    } catch (NoSuchFieldError e6) {
    }
  }
}
