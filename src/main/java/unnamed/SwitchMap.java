package unnamed;

/** Lookup table from ordinals to case numbers. */
public final class SwitchMap {
  public static final int[] ordinalMap;

  static {
    ProtoInit.values();

    ordinalMap = new int[7];
    try {
      ordinalMap[3] = 1;
    } catch (NoSuchFieldError e) {
      // ignore and continue
    }
    try {
      ordinalMap[4] = 2;
    } catch (NoSuchFieldError e) {
      // ignore and continue
    }
    try {
      ordinalMap[2] = 3;
    } catch (NoSuchFieldError e) {
      // ignore and continue
    }
    try {
      ordinalMap[5] = 4;
    } catch (NoSuchFieldError e) {
      // ignore and continue
    }
    try {
      ordinalMap[6] = 5;
    } catch (NoSuchFieldError e) {
      // ignore and continue
    }
    try {
      ordinalMap[0] = 6;
    } catch (NoSuchFieldError e) {
      // ignore and continue
    }
    try {
      ordinalMap[1] = 7;
    } catch (NoSuchFieldError e) {
      // ignore and continue
    }
  }
}
