/*
 * Lookup table for a switch over the ProtoInit enum: the array index is a constant's ordinal and
 * the stored value is its case label.
 */
package unnamed;

public final class EnumOrdinalMap3 {
  public static final int[] Ordinals;

  // maps enum ordinals to switch case labels
  static {
    // Calling values() makes sure the enum class is initialized first.
    ProtoInit.values();
    Ordinals = new int[7];
    try {
      Ordinals[3] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      Ordinals[4] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      Ordinals[2] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      Ordinals[5] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      Ordinals[6] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      Ordinals[0] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      Ordinals[1] = 7;
    } catch (NoSuchFieldError e) {}
  }
}
