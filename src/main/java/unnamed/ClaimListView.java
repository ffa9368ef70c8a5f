/*
 * View contract that displays leave request models and reports its item count.
 */
package unnamed;

import java.util.ArrayList;

public interface ClaimListView extends BaseView {
    void showItems(ArrayList<LeaveRequestModel> data);
    int getItemCount();
}
