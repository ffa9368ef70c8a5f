/*
 * items starts as an empty ArrayList, so callers can iterate it even when no months were parsed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The payslip months of a year (GetMonths): key = month number, label = month name, tag = year.
 */
public class DayResponse extends ApiResult {
    public List<LabeledItem> items = new ArrayList<>();
}
