package unnamed;

import android.text.TextUtils;

import java.util.Collection;

public final class Checks {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        } else {
            return reference;
        }
    }

    public static <T extends Collection<?>> T checkNotEmptyCollection(T reference, Object errorMessage) {
        checkNotNull(reference, errorMessage);
        checkArgument(!reference.isEmpty(), errorMessage);
        return reference;
    }

    public static String checkNotEmptyOrNull(String string, Object errorMessage) {
        if (string != null) checkNotEmpty(string, errorMessage);
        return string;
    }

    public static String checkNotEmpty(String string, Object errorMessage) {
        checkNotNull(string, errorMessage);
        checkArgument(!TextUtils.isEmpty(string), errorMessage);
        return string;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        } else {
            return reference;
        }
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * Throws an {@link IllegalArgumentException} when {@code b} is false.
     *
     * @param b        a boolean expression
     * @param errorFmt the message template, filled in with {@link String#format(String, Object...)}
     * @param args     the arguments substituted into the message template
     * @throws IllegalArgumentException if {@code b} is false
     */
    public static void checkArgumentFormat(boolean b, String errorFmt, Object... args) {
        if (!b) {
            throw new IllegalArgumentException(String.format(errorFmt, args));
        }
    }
}
