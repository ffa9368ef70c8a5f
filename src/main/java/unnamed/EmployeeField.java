package unnamed;

/**
 * One personal-info row: key (updateId), label (dispName), value and the "Y"/"N" editable flag.
 */
public class EmployeeField {
    public String key;
    public String label;
    public String value;
    public String editable;
    public StringCallback inputField;

    public void setInputField(StringCallback inputField) {
        this.inputField = inputField;
    }

    public void validate() throws Exception {
        if (inputField != null) {
            inputField.onString(value);
        }
    }
}
