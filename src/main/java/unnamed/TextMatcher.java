/*
 * Null-safe string equality: two nulls match, and a null never matches a non-null.
 */
package unnamed;

/**
 * Name comparison used by the redacting logger.
 */
public final class TextMatcher {
    public static boolean matches(String text, String key) {
        return text == null ? key == null : text.equals(key);
    }
}
