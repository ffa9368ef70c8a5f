package unnamed;

public interface PagerSelectionListener extends BaseView {
    /**
     * Receives a selected item and its type string once they are loaded.
     */
    void onDataLoaded(SelectedItem item, String type);
}
