/*
 * View contract that receives the loaded request items and exposes its presenter.
 */
package unnamed;

import java.util.ArrayList;

public interface AttendanceListView extends BaseView {

    void onItemsLoaded(ArrayList<RequestItem> items);
    EmployeeInfo getPresenter();

}
