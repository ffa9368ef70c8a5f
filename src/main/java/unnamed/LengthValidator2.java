/*
 * Validates a string. A required field that is null or empty fails with field_required. A
 * non-empty value shorter than minLength fails with validate_four_digits. For example, with
 * minLength 4, "123" throws, and "" passes when optional is true.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.content.Context;

public class LengthValidator2 implements StringCallback{
	public final int minLength;
	public final boolean optional;
	public final Context context;
	
	public LengthValidator2(int minLength,boolean optional,Context context){
		this.minLength = minLength;
		this.optional = optional;
		this.context = context;
	}

	@Override
	public void onString(String data) throws Exception {
		if(!this.optional && (data == null || data.isEmpty())){
			throw new Exception(this.context.getString(R.string.field_required));
		}
		else {
			//minimum length
			if(data != null && !data.isEmpty() && data.length() < this.minLength){
				throw new Exception(this.context.getString(R.string.validate_four_digits));
			}
		}
	}

}
