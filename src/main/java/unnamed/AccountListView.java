/*
 * The view of a list screen: it shows the items, or an empty state instead.
 */
package unnamed;

import java.util.List;

public interface AccountListView extends BaseView {

    void showItems(List<ListItem> items);

    void showEmptyState();
}
