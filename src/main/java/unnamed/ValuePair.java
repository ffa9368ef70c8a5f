package unnamed;

/***
 * Holds two string values; each factory method sets only one of them.
 */
public final class ValuePair {

  /**
   * Each factory sets exactly one field; the other stays null.
   */
  public String firstValue;

  public String secondValue;

  public static ValuePair withFirstValue(String firstValue) {
    ValuePair pair = new ValuePair();
    pair.firstValue = firstValue;
    return pair;
  }

  public static ValuePair withSecondValue(String secondValue) {
    ValuePair pair = new ValuePair();
    pair.secondValue = secondValue;
    return pair;
  }

  public final String getFirstValue() {
    return firstValue;
  }

  public final String getSecondValue() {
    return secondValue;
  }
}
