/*
 * Base of input validators. validateLength checks a value, optionally against a bank's rules, and
 * signals a failure by throwing an Exception. onString runs it with no bank, so every subclass
 * must accept a null bank.
 */
package unnamed;

import android.content.Context;

/**
 * A validator that may check a value against the chosen bank's lengths.
 */
public abstract class FieldValidator implements StringCallback {
    public final boolean allowEmpty;
    public final Context context;

    public FieldValidator(boolean allowEmpty, Context context) {
        this.allowEmpty = allowEmpty;
        this.context = context;
    }

    public abstract void validateLength(BankInfo bank, String value) throws Exception;

    @Override
    public void onString(String value) throws Exception {
        validateLength(null, value);
    }
}
