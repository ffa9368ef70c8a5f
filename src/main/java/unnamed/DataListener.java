/*
 * View callbacks for a labeled item list, a report batch and a single event.
 */
package unnamed;

import java.util.List;

public interface DataListener extends BaseView {
    void showItems(List<LabeledItem> data);

    void handleBatch(ReportData report);


    void handleEvent(EventItem loadedItem);


}
