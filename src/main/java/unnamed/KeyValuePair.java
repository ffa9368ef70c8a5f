/*
 * Mutable pair of two strings, both of which start out null.
 */
package unnamed;

public class KeyValuePair {

    public String key;

    public String value;
}
