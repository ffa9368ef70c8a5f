/*
 * Holds two tables, indexed by enum ordinal, that give each ComparisonOperator and StringMatchType
 * constant a fixed case number starting at 1. Switch code can then branch on a stable int instead
 * of the ordinal.
 */
package unnamed;

/**
 * Maps enum constants to the case indexes used by switch statements.
 */
public final class EnumSwitchMap {
  public static final int[] $SwitchMap$unnamed$ComparisonOperator = new int[ComparisonOperator.values().length];
  public static final int[] $SwitchMap$unnamed$StringMatchType;

  static {
    // Each assignment is wrapped on its own. If a constant is absent at run time, only its slot
    // stays 0 and the rest of the table is still filled. A 0 matches no case.
    try {
      $SwitchMap$unnamed$ComparisonOperator[ComparisonOperator.LESS_THAN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$ComparisonOperator[ComparisonOperator.GREATER_THAN.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$ComparisonOperator[ComparisonOperator.EQUAL.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$ComparisonOperator[ComparisonOperator.BETWEEN.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    // Sized from values(), so every ordinal has a slot.
    $SwitchMap$unnamed$StringMatchType = new int[StringMatchType.values().length];
    try {
      $SwitchMap$unnamed$StringMatchType[StringMatchType.REGEXP.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$StringMatchType[StringMatchType.BEGINS_WITH.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$StringMatchType[StringMatchType.ENDS_WITH.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$StringMatchType[StringMatchType.PARTIAL.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$StringMatchType[StringMatchType.EXACT.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$StringMatchType[StringMatchType.IN_LIST.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
  }
}
