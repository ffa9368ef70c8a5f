/*
 * Checks a bank account id. It throws an Exception with the localized required-field message when
 * the id is missing and empties are not allowed, or when a non-empty id is not exactly nine
 * characters long.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.content.Context;

public class LengthValidator extends FieldValidator {

    public final Context mContext;

    public LengthValidator(boolean requiredFields, Context context) {
        super(requiredFields, context);
        this.mContext = context;
    }

    @Override
    public void validateLength(BankInfo bank, String accountId) throws Exception {

        if (!allowEmpty && (accountId == null || accountId.isEmpty()))
            throw new Exception(mContext.getString(R.string.field_error_required_account_id));
        if (accountId != null && !accountId.isEmpty() && accountId.length() != Integer.parseInt("9"))
            throw new Exception(mContext.getString(R.string.field_error_required_account_id));

    }
}
