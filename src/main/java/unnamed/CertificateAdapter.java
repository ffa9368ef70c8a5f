/*
 * Binds a list of RequestItem rows into one layout. Items with a non-null title render as headers,
 * with the detail line hidden and no click handler. Other items show the name plus amount and
 * status, and report their adapter position to the listener. setItems replaces the list by
 * reference and redraws every row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.norvenexHRIS.R;

import java.util.ArrayList;

/**
 * Rows of the claim history: section headers (title) and claims (reference, amount, status). A tap
 * on a claim reports its position.
 */
public class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.RowHolder> {

    public final Context context;
    /**
     * Starts empty, so getItemCount works before setItems is called.
     */
    public ArrayList<RequestItem> items = new ArrayList<>();
    public OnItemActionListener listener;

    public CertificateAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setItems(ArrayList<RequestItem> items) {
        // The list is kept by reference, not copied, so changes the caller makes later show after
        // the next notify.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.claim_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, final int position) {
        final RequestItem item = items.get(position);
        if (item.title != null) {
            holder.name.setText(item.title);
            holder.detail.setVisibility(View.GONE);
            // Clearing the listener is needed because RecyclerView reuses holders; otherwise a
            // recycled claim row would keep its old click handler.
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.name.setText(item.name);
        // Restores the detail line that a recycled header row may have hidden.
        holder.detail.setVisibility(View.VISIBLE);
        holder.detail.setText(item.amount + "  " + item.status);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time; a null listener makes taps do
                // nothing.
                if (listener != null) listener.onItemAction(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public TextView name, detail;

        public RowHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.history_name);
            detail = itemView.findViewById(R.id.history_detail);
        }
    }

    public interface OnItemActionListener {
        void onItemAction(int position);
    }
}
