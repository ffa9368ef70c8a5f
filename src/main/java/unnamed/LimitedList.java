/*
 * A list of parse errors with a size cap that add does not enforce; isNotFull reports size below
 * the cap, so createEmpty's zero cap always reports full.
 */
package unnamed;

import java.util.ArrayList;

import org.jsoup.parser.ParseError;

public class LimitedList extends ArrayList<ParseError> {

    public final int maxSize;

    public LimitedList(int initialCapacity, int maxSize) {
        super(initialCapacity);
        this.maxSize = maxSize;
    }

    public static LimitedList createEmpty() {
        return new LimitedList(0, 0);
    }

    public boolean isNotFull() {
        return size() < maxSize;
    }
}
