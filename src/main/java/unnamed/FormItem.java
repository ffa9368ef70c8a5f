/*
 * Base form row holding only its shown title, which is null until set.
 */
package unnamed;

/** A bank form row with its shown title. */
public class FormItem {
    public String title;
}
