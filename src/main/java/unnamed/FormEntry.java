/*
 * Adds the key and value of a row to the title inherited from FormItem.
 */
package unnamed;

/** A bank form row with its key and value. */
public class FormEntry extends FormItem {
    public String key;
    public String value;
}
