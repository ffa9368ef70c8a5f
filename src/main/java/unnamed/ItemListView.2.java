package unnamed;

import java.util.List;

public interface ItemListView extends BaseView {

    void showItems(List<ListItem> items);

    void showEmptyState();
}
