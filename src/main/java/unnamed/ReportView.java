/*
 * Screen callbacks for the payslip steps: years, dates, months and the chosen payslip.
 */
package unnamed;

import java.util.List;

public interface ReportView extends BaseView {
    void showReport(Report report);

    void renderAccounts(List<Entry> entries);

    void showCategories(List<LabeledItem> list);

    void showSelectedItem(SelectedItem item);
}
