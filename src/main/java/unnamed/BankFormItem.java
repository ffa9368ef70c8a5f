/*
 * A form entry that checks its value against a bank when validated.
 */
package unnamed;

/**
 * A bank form row checked against the chosen bank on save.
 */
public class BankFormItem extends FormEntry {
    public StringCallback field;

    public void setField(StringCallback field) {
        this.field = field;
    }

    public void validate(BankInfo bank) throws Exception {
        // A FieldValidator receives the bank for its length check, any other callback gets only
        // the value, and with no field nothing is checked.
        if (field instanceof FieldValidator) {
            ((FieldValidator) field).validateLength(bank, value);
        } else if (field != null) {
            field.onString(value);
        }
    }
}
