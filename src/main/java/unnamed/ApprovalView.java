/*
 * A view that reports its request type and receives the loaded leave request items.
 */
package unnamed;

import java.util.ArrayList;

public interface ApprovalView extends BaseView {
    int getRequestType();

    void onItemsLoaded(ArrayList<LeaveRequestModel> items);
}
