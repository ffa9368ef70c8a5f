/*
 * Binds a list of claim types to RecyclerView rows that show each description and report a tap's
 * position to one ItemClickListener. The adapter keeps the list it is given rather than a copy, so
 * callers resolve the reported position against getItems().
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
 * Rows of claim types; a tap reports the row's position.
 */
public class EmployeeListAdapter extends RecyclerView.Adapter<EmployeeListAdapter.TypeHolder> {

    public final Context context;
    public ArrayList<Employee> items = new ArrayList<>();
    public ItemClickListener listener;

    public EmployeeListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(ArrayList<Employee> items) {
        // Keeps the caller's list object itself and redraws every row. If that list is changed
        // later without calling this again, the rows go stale.
        this.items = items;
        notifyDataSetChanged();
    }

    public ArrayList<Employee> getItems() {
        return items;
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeHolder(LayoutInflater.from(context).inflate(R.layout.claim_type_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, final int position) {
        holder.name.setText(items.get(position).description);
        // The position is captured when the row is bound. A notify call re-binds rows, which
        // updates the index the row reports.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set, or after it is set to null, are ignored.
                if (listener != null) listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TypeHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public TypeHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.claim_type_name);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
