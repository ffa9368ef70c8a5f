/*
 * Two stateless helpers: a decimal-number test and a BitSet-to-word-list conversion.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

/**
 * Helpers for the audience filter values.
 */
public final class StringUtils {
    /** True for a plain decimal number such as "12", "-3" or "4.50". */
    public static boolean isNumeric(String value) {
        // null gives false; "1.", ".5", "1e3" and a value with a leading space are all rejected.
        return value != null && value.matches("[+-]?[0-9]+(\\.[0-9]+)?");
    }

    /** The bits packed into 64-bit words, lowest bit first. */
    public static List<Long> toLongList(BitSet bits) {
        List<Long> words = new ArrayList<>();
        // Example: bits 0 and 65 set give [1, 2]. An empty BitSet gives an empty list, since
        // toLongArray drops trailing zero words.
        for (long word : bits.toLongArray()) {
            words.add(word);
        }
        return words;
    }
}
