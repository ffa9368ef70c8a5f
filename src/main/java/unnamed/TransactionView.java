/*
 * View contract that shows a list of request items and exposes its RequestInfo adapter.
 */
package unnamed;

import java.util.ArrayList;

public interface TransactionView extends BaseView {

    void showItems(ArrayList<RequestItem> requestItemList);

    RequestInfo getAdapter();
}
