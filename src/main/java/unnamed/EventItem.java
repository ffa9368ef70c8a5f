/*
 * The payslip years answer; the list starts empty and holds one string per year.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The payslip years (GetYear): one entry per year.
 */
public class EventItem extends ApiResult {
    public ArrayList<String> entries = new ArrayList<>();
}
