/*
 * Holds the MainTabsFragment it was created for.
 */
package unnamed;

public class FilterListener {
    public final MainTabsFragment host;

    public FilterListener(MainTabsFragment host) {
        this.host = host;
    }
}
