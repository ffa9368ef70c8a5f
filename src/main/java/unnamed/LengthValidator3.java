/*
 * Validates a string's length: a required value must be non-empty, an optional one may be null or
 * empty, and any other value must have exactly count characters. With count 9, "123456789" passes
 * and "12345" throws, and every failure carries the same tax-number message.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.content.Context;

public class LengthValidator3 implements StringCallback {
    public final int count;
    public final boolean isRequired;
    public final Context context;

    public LengthValidator3(int count, boolean isRequired, Context context) {
        this.count = count;
        this.isRequired = isRequired;
        this.context = context;
    }

    @Override
    public void onString(String value) throws Exception {
        if (isRequired && (value == null || value.isEmpty())){
            throw new Exception(context.getString(R.string.tax_number_invalid));
        }
        if (value == null || value.isEmpty() || value.length() == this.count){
            return;
        }

        throw new Exception(context.getString(R.string.tax_number_invalid));
    }
}
