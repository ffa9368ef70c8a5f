/*
 * A row of key, title and value whose validate passes the value to its input callback.
 */
package unnamed;

/**
 * One bank row: key, shown title and value, checked by its input field on save.
 */
public class BaseField {
    public String key;
    public String title;
    public String value;
    public StringCallback inputField;

    public void setInputField(StringCallback inputField) {
        this.inputField = inputField;
    }

    public void validate() throws Exception {
        // With no input field set, validate accepts any value, including null.
        if (inputField != null) {
            inputField.onString(value);
        }
    }
}
