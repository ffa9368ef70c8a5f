/*
 * Personal-info row that adds a display label and a "Y"/"N" editable flag to BaseField.
 */
package unnamed;

/**
 * One personal-info row: key (updateId), label (dispName), value and the "Y"/"N" editable flag.
 */
public class EmployeeField extends BaseField {
    public String label;
    public String editable;
}
