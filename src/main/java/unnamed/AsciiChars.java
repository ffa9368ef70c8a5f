/*
 * A static helper that tests characters without depending on locale.
 */
package unnamed;

public final class AsciiChars {

    /** True for 'a'-'z' and 'A'-'Z' only. */
    public static boolean isAsciiLetter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }
}
