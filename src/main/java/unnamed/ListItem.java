/*
 * Fields start as "" and 0, so an unfilled entry has no null strings.
 */
package unnamed;

/**
 * One stored account entry: a recently opened menu item.
 */
public class ListItem extends ApiResult {
    public String key = "";
    public String title = "";
    public long date;
    public int iconRes;
}
