/*
 * View contract for a receipt list screen: show messages, show items and refresh.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The view interface
 */
public interface ReceiptListView extends BaseView {

    void showMessage(String title, String message);

    void showItems(ArrayList<Record> items);

    void onDataRefresh();
}
