/*
 * RecyclerView adapter that shows items as rows with an icon, a title and a formatted date, using
 * alternating row backgrounds. setItems replaces the whole list and triggers a full refresh. Each
 * ViewHolder looks up its views once, when its row is inflated, and bindItem then fills them for a
 * given position. A tap on any row reports its adapter position to the single listener set from
 * outside.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null until setItems is called, and getItemCount treats null as an empty list.
     */
    public List<ListItem> items;
    public final LayoutInflater inflater;
    /**
     * Must be set before any row is tapped, because the click handler calls it directly.
     */
    public ItemClickListener listener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView iconView;
        public TextView titleView, subtitleView;

        public ViewHolder(View bindedItem) {
            super(bindedItem);
            bindViews(bindedItem);
        }

        public final void bindViews(View bindedItem) {
            rootView = bindedItem;
            iconView = rootView.findViewById(R.id.icon);
            titleView = rootView.findViewById(R.id.title);
            subtitleView = rootView.findViewById(R.id.date);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is
                    // being removed or laid out again.
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    public ListAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.list_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void setItems(List<ListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public ListItem getItem(int index) {
        // Returns null for a null or empty list, but an index out of range on a non-empty list
        // still throws.
        if (items == null || items.size() == 0) return null;

        return items.get(index);
    }

    public final void bindItem(ViewHolder holder, int index) {
        // items is non-null here because getItemCount returns 0 when it is null, so no rows are
        // bound.
        ListItem item = items.get(index);

        holder.iconView.setImageResource(item.iconRes);
        holder.titleView.setText(item.title);
        holder.subtitleView.setText(DateFormatter.format(item.date));

        // Even positions get color 0, which is transparent, and odd positions get the row
        // drawable; for example, rows 0, 2 and 4 are plain while rows 1 and 3 are shaded.
        if (index % 2 == 0) {
            holder.rootView.setBackgroundColor(0);
        } else {
            holder.rootView.setBackgroundResource(R.drawable.row_game);
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
