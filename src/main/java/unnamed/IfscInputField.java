/*
 * Checks that an IFSC value is present and, when the bank defines one, has an exact length,
 * throwing an Exception whose message comes from string resources.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.content.Context;

public class IfscInputField extends FieldValidator {
    public IfscInputField(boolean allowEmpty, Context context) {
        super(allowEmpty, context);
    }

    @Override
    public void validateLength(BankInfo bank, String value) throws Exception {
        // Null and empty are treated alike: they pass only when allowEmpty is set, and no length
        // check is made for them.
        if (value == null || value.isEmpty()) {
            if (!allowEmpty) throw new Exception(context.getString(R.string.field_required));
        } else if (bank != null && bank.ifscLength != null && !bank.ifscLength.isEmpty() && value.length() != Integer.parseInt(bank.ifscLength)) {
            throw new Exception(context.getString(R.string.validate_four_digits));
        }
    }
}
