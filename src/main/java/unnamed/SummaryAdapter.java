/*
 * Shows a list of items in a RecyclerView, one row per item with a label and four formatted
 * numbers. setItems swaps in the whole list and redraws every row. Each row holder finds its five
 * text views once, and binding writes the label and the four values through AppUtils.formatAmount.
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

public class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.SummaryViewHolder> {
    public final LayoutInflater mInflater;
    /**
     * Stored by reference. It is null until setItems is called, and null means zero rows.
     */
    public ArrayList<EntryQueue.Item> items;

    public SummaryAdapter(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setItems(ArrayList<EntryQueue.Item> newItems) {
        items = newItems;
        // notifyDataSetChanged rebinds every row, because nothing tracks which items changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        ArrayList<EntryQueue.Item> arrayList = items;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(SummaryViewHolder holder, int position) {
        // position lies in 0 to size minus 1, because getItemCount reports items.size().
        bindItem(holder, items.get(position));
    }

    @Override
    public SummaryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without a parent, so the RecyclerView does not apply the row root's layout
        // parameters.
        return new SummaryViewHolder(mInflater.inflate(R.layout.item_ctc_row, null));
    }

    public final void bindItem(SummaryViewHolder holder, EntryQueue.Item item) {
        holder.titleView.setText(item.getLabel());
        // The four columns take width, height, lastX and lastY, in that order.
        setAmount(holder.firstValueView, item.getWidth());
        setAmount(holder.secondValueView, item.getHeight());
        setAmount(holder.thirdValueView, item.getLastX());
        setAmount(holder.fourthValueView, item.getLastY());
    }

    public final void setAmount(TextView view, float amount) {
        view.setText(AppUtils.formatAmount(amount));
    }

    public class SummaryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView firstValueView;
        public TextView secondValueView;
        public TextView thirdValueView;
        public TextView fourthValueView;

        public SummaryViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.ctc_title);
            this.firstValueView = (TextView) view.findViewById(R.id.ctc_value_one);
            this.secondValueView = (TextView) view.findViewById(R.id.ctc_value_two);
            this.thirdValueView = (TextView) view.findViewById(R.id.ctc_value_three);
            this.fourthValueView = (TextView) view.findViewById(R.id.ctc_value_four);
        }
    }
}
