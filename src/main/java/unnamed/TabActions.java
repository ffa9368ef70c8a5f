/*
 * Two view callbacks, one for each tab, that TabHelper calls.
 */
package unnamed;

/**
 * What TabHelper asks TabbedFragment to show.
 */
public interface TabActions {
    void showSummaryTab();

    void showChartTab();
}
