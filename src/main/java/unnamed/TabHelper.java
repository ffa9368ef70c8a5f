/*
 * Maps the first tab tap to showSummaryTab and the second to showChartTab on the held view; it
 * keeps no tab state.
 */
package unnamed;

/**
 * Turns the tab taps of TabbedFragment into the tab it shows.
 */
public class TabHelper {
    public TabActions view;

    public TabHelper(TabActions view) {
        this.view = view;
    }

    public void onFirstTabSelected() {
        view.showSummaryTab();
    }

    public void onSecondTabSelected() {
        view.showChartTab();
    }
}
