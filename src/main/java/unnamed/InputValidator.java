/*
 * Checks a string against an exact length and a regex, throwing an Exception with a localized
 * invalid-input message when it fails.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.content.Context;

import java.util.regex.Pattern;

public class InputValidator implements StringCallback {


    public Pattern compiledPattern;
    public final int maxLength;
public final Context context;

    public final boolean allowEmpty;
    public static String pattern = "";

    public InputValidator(int maxLength, boolean allowEmpty, Context context) {
        this.maxLength=maxLength;

        this.allowEmpty=allowEmpty;
        // The static pattern is compiled at each construction, so changing it later affects only
        // validators built afterwards.
        compiledPattern = Pattern.compile(pattern);
        this.context = context;
    }



    @Override
    public void onString(String result) throws Exception {

        if(!allowEmpty) {
            if(result==null || result.isEmpty()) {
                throw new Exception(context.getString(R.string.error_invalid_input));
            }
        }
        // && binds tighter than ||, so a non-empty value needs exactly maxLength characters, and
        // any value must match the pattern; with maxLength 6, "1234" fails on length.
        if (!result.isEmpty() && result.length() != maxLength || !compiledPattern.matcher(result).matches()) {
            throw new Exception(context.getString(R.string.error_invalid_input));
        }
    }
}
