/*
 * A base field variant that carries one extra free-form string tag.
 */
package unnamed;

public class BankField extends BaseField {
    public String tag;
}
