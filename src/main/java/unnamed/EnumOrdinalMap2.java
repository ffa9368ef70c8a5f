/*
 * Fills a seven-entry int table once at class load, mapping indexes 3, 4, 2, 5, 6, 0 and 1 to the
 * values 1 through 7 in that order.
 */
package unnamed;

public final class EnumOrdinalMap2 {
   public static final int[] ordinalIndex;

   static {
      // ProtoInit.values runs before the table is built.
      ProtoInit.values();
      // Each store has its own try, so a NoSuchFieldError skips only that entry, which then stays
      // 0.
      ordinalIndex = new int[7];

      try {
         ordinalIndex[3] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalIndex[4] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalIndex[2] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalIndex[5] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalIndex[6] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalIndex[0] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalIndex[1] = 7;
      } catch (NoSuchFieldError e) {
      }
   }
}
