/*
 * Shows the rows of one of a payslip's three tabs. Each constructor copies three source lists, in
 * a fixed order, into tabs as [timestamp, summary] string pairs. selectTab chooses which of those
 * lists the count and binding read.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one payslip: tab 0 the earnings, tab 1 the deductions, tab 2 the employee details.
 */
public class PaySlipAdapter extends RecyclerView.Adapter<PaySlipAdapter.RowHolder> {
    public final LayoutInflater inflater;
    public final List<List<String[]>> tabs = new ArrayList<>();
    /**
     * Starts at 0 and must stay between 0 and 2, since tabs holds exactly three lists.
     */
    public int tab;

    public PaySlipAdapter(Context context, ReportData report) {
        inflater = LayoutInflater.from(context);
        // The array order sets the tab numbers: items become tab 0, gifts tab 1 and extras tab 2.
        for (List<AttendanceHolder> list : new List[]{report.items, report.gifts, report.extras}) {
            List<String[]> rows = new ArrayList<>();
            for (AttendanceHolder h : list) rows.add(new String[]{h.timestamp, h.summary});
            tabs.add(rows);
        }
    }

    public PaySlipAdapter(Context context, SelectedItem item) {
        inflater = LayoutInflater.from(context);
        // Likewise earnings become tab 0, deductions tab 1 and details tab 2.
        for (List<AttendanceHolderB> list : new List[]{item.earnings, item.deductions, item.details}) {
            List<String[]> rows = new ArrayList<>();
            for (AttendanceHolderB h : list) rows.add(new String[]{h.timestamp, h.summary});
            tabs.add(rows);
        }
    }

    public void selectTab(int tab) {
        this.tab = tab;
        // The whole list is redrawn because both the row count and the content change.
        notifyDataSetChanged();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(inflater.inflate(R.layout.item_pay_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        String[] row = tabs.get(tab).get(position);
        // The timestamp string goes into the label view and the summary into the amount view.
        holder.label.setText(row[0]);
        holder.amount.setText(row[1]);
    }

    @Override
    public int getItemCount() {
        return tabs.get(tab).size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView label, amount;

        public RowHolder(View view) {
            super(view);
            label = view.findViewById(R.id.pay_row_label);
            amount = view.findViewById(R.id.pay_row_amount);
        }
    }
}
