/*
 * Holds a table built once when the class loads, after ProtoInit.values() makes that enum load
 * first.
 */
package unnamed;

public final class EnumOrdinalMap {

  // Maps ordinals to switch case numbers.
  public static final int[] ORDINAL_MAP;
  static {
    ProtoInit.values();
    // Seven slots cover ordinals 0 to 6; for example, ordinal 3 maps to case 1 and ordinal 0 to
    // case 6.
    ORDINAL_MAP = new int[7];
    try {ORDINAL_MAP[3] = 1;}catch(NoSuchFieldError e){}
    try {ORDINAL_MAP[4] = 2;}catch(NoSuchFieldError e){}
    try {ORDINAL_MAP[2] = 3;}catch(NoSuchFieldError e){}
    try {ORDINAL_MAP[5] = 4;}catch(NoSuchFieldError e){}
    try {ORDINAL_MAP[6] = 5;}catch(NoSuchFieldError e){}
    try {ORDINAL_MAP[0] = 6;}catch(NoSuchFieldError e){}
    try {ORDINAL_MAP[1] = 7;}catch(NoSuchFieldError e){}
  }
}
