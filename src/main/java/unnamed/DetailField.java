/*
 * validate passes the current value to the attached StringCallback, and does nothing when no
 * callback is set.
 */
package unnamed;

/**
 * One employee-details row: key (updateId), label (dispName), value and the "Y"/"N" edit flag.
 */
public class DetailField {
    public String key;
    public String label;
    public String value;
    public String editFlag;
    public StringCallback field;

    public void setField(StringCallback field) {
        this.field = field;
    }

    public void validate() throws Exception {
        if (field != null) {
            // Any exception the callback throws passes straight to the caller of validate.
            field.onString(value);
        }
    }
}
