/*
 * Orders SortableItem objects by ascending getValue, returning -1, 0 or 1; for example, values 3
 * and 5 give -1.
 */
package unnamed;

import java.util.Comparator;

public class SortComparator implements Comparator<SortableItem> {

    @Override
    public int compare(SortableItem o1, SortableItem o2) {

        if (o1.getValue() < o2.getValue())
            return -1;

        if (o1.getValue() == o2.getValue())
            return 0;
        return 1;
    }

}
