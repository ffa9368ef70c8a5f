/*
 * Plain holder for the display strings and enabled flag of one item. Every field starts as null or
 * false.
 */
package unnamed;

public class ItemInfo {
    public String tag;
    public boolean enabled;
    public String label;
    public String value;
    public String hint;
    public String summary;
    public String footer;
}
