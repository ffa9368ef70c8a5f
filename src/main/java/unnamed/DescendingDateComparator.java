/*
 * Compares dates in reverse natural order, so sorting puts the newest first.
 */
package unnamed;

import java.util.Comparator;
import java.util.Date;

public class DescendingDateComparator implements Comparator<Date> {
	@Override
	public int compare(Date date1, Date date2) {
		return date1.compareTo(date2) * (-1);
	}
}
