/*
 * RecyclerView adapter that shows employee rows with code, name and email, stripes alternate rows,
 * and reports row taps by position to a registered listener. The constructor keeps the given list
 * and gets an inflater. onCreateViewHolder inflates a row, and its holder looks up the text views
 * once and installs the click handler. onBindViewHolder fills that holder from items at the bound
 * position, and setItems swaps the list and forces a full rebind.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class EmployeeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<EmployeeItem> getItems() {
        return items;
    }

    public ArrayList<EmployeeItem> items;

    /**
     * Copy of the constructor's list, taken once; setItems does not refresh it.
     */
    public List<EmployeeItem> filteredItems;
    public LayoutInflater inflater;
    public OnItemClickListener listener;

    public EmployeeAdapter(Context context, ArrayList<EmployeeItem> items) {
        this.items = items;
        filteredItems = new ArrayList<>();
        filteredItems.addAll(items);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmployeeViewHolder(this.inflater.inflate(R.layout.employee_list_item_sample, null));
    }

    @Override
    public int getItemCount() {
        return null != this.items ? this.items.size() : 0;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((EmployeeViewHolder) holder, position);
    }

    /**
     * Stores the caller's list reference without copying it, then rebinds every row; a null list
     * gives a count of zero.
     */
    public void setItems(ArrayList<EmployeeItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Reads items, not filteredItems, so position indexes the current backing list; parity picks
     * the background, e.g. rows 0 and 2 are transparent while rows 1 and 3 use the odd-row
     * drawable.
     */
    public final void bindItem(final EmployeeViewHolder holder, int position) {
        EmployeeItem obj = this.items.get(position);
        holder.codeText.setText(obj.code);
        holder.nameText.setText(obj.name);
        holder.emailText.setText(obj.email);
        // alternate row backgrounds
        if (position % 2 == 0) {
            holder.rootView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            holder.rootView.setBackgroundResource(R.drawable.bg_row_odd);
        }
    }

    public class EmployeeViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView codeText;
        public TextView nameText;
        public TextView emailText;

        public EmployeeViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);


        }

        /**
         * Caches the three text views once per holder so binding skips findViewById. The click
         * handler reads the adapter's listener field at tap time, so a listener set after rows
         * exist is still used.
         */
        public final void bindViews(View itemView) {
            this.rootView = itemView;

            nameText = (TextView) itemView.findViewById(R.id.name_tv);
            codeText = (TextView) itemView.findViewById(R.id.code_tv);
            emailText = (TextView) itemView.findViewById(R.id.email_tv);
            this.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the adapter position as the clicked position.
                    listener.onItemClick(getAdapterPosition());
                }
            });

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
