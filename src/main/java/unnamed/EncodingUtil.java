/*
 * Wraps URLEncoder for UTF-8 form encoding. Every Java runtime must support UTF-8, so the catch
 * only turns the checked exception into an unchecked one.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class EncodingUtil {

    /** Form-URL-encodes a value as UTF-8; null stays null. */
    public static String encode(String value) {
        if (value == null) {
            return null;
        }
        try {
            // Form encoding turns spaces into '+', so "a b&c" becomes "a+b%26c".
            return URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException("Unable to encode using UTF-8");
        }
    }
}
