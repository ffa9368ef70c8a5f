/*
 * Validates an email field. A null or empty value fails only when allowEmpty is false, and any
 * other value must match Patterns.EMAIL_ADDRESS. The bank argument is never consulted.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.content.Context;
import android.util.Patterns;

public class EmailInputField extends FieldValidator {
    public EmailInputField(boolean allowEmpty, Context context) {
        super(allowEmpty, context);
    }

    @Override
    public void validateLength(BankInfo bank, String value) throws Exception {
        if (value == null || value.isEmpty()) {
            if (!allowEmpty) throw new Exception(context.getString(R.string.field_required));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
            throw new Exception(context.getString(R.string.error_invalid_input));
        }
    }
}
