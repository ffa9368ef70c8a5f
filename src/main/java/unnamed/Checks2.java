/*
 * Guard methods that throw at once on bad input and, where they check a value, return it so a call
 * can wrap an assignment or argument.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Argument checks used by the measurement code (null, empty string, false condition).
 */
public final class Checks2 {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            // String.valueOf turns any message object into text, so a null message gives the text
            // "null".
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * TextUtils.isEmpty is true only for null or length zero, so a string of spaces such as " "
     * passes.
     */
    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
