/*
 * Class whose constructor takes a string key and an int value.
 */
package unnamed;

public class KeyValuePair2 {
  public KeyValuePair2(String key, int value) {
  }
}
