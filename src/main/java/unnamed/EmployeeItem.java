/*
 * A subordinate's code, name and email as the list shows them; all three start null.
 */
package unnamed;

/** One subordinate in the employee list. */
public class EmployeeItem {
    public String code;
    public String name;
    public String email;
}
