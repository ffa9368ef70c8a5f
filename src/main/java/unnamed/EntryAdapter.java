/*
 * Shows a mixed list of section headers and request rows in a RecyclerView. getItemViewType picks
 * view type 0 for an item with a non-null title and 1 otherwise. onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder fills it from the same RequestItem. setItems swaps in a
 * whole new list and redraws it. A tap on a row's menu icon goes back to the owner through
 * ItemClickListener with that row's position.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Adapter that lists section headers and request entries. */
public class EntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Receives the adapter position of a row whose menu icon was tapped.
   */
  public ItemClickListener listener = null;
  public final Context context;
  public final LayoutInflater inflater;
  /**
   * Stored by reference, not copied. Headers and rows share this one list, so positions count both
   * kinds.
   */
  public List<RequestItem> items;

  public interface ItemClickListener {
    void onItemClick(int position);
  }

  /**
   * Creates a new adapter object.
   *
   * @param itemClickListener Click listener interface
   */
  public EntryAdapter(Context context, ItemClickListener itemClickListener) {
    this.context = context;
    this.listener = itemClickListener;
    this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public void setItems(List<RequestItem> requestItems) {
    this.items = requestItems;
    // Redraws every row, since the new list may differ anywhere.
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == 0) {
      return new HeaderViewHolder(inflater.inflate(R.layout.entry_header, null));
    } else if (viewType == 1) {
      return new ItemViewHolder(inflater.inflate(R.layout.entry_row, null));
    }
    // getItemViewType produces only view types 0 and 1.
    return null;
  }

  @Override
  public int getItemCount() {
    // Returning 0 while no list is set keeps RecyclerView from calling the binding and view-type
    // methods, which read items directly.
    return items != null ? items.size() : 0;
  }

  public List<RequestItem> getItems() {
    return items;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    RequestItem data = items.get(position);

    if (holder instanceof HeaderViewHolder) {
      ((HeaderViewHolder) holder).titleView.setText(data.title);
      // The header icon is picked by a case-insensitive match of the title against the localized
      // pending and past strings. Any other title leaves the icon as it is.
      if (items.get(position).title.equalsIgnoreCase(context.getString(R.string.pending))) {
        ((HeaderViewHolder) holder).iconView.setImageResource(R.drawable.ic_pending);
      } else if (items.get(position).title.equalsIgnoreCase(context.getString(R.string.past))) {
        ((HeaderViewHolder) holder).iconView.setImageResource(R.drawable.ic_history);
      }
    } else if (holder instanceof ItemViewHolder) {
      ((ItemViewHolder) holder).getTitleText().setText(data.value);
      // An empty amount shows a blank value. Anything else is parsed as a float and formatted, so
      // "1500" becomes 1500.0f before AppUtils.formatAmount.
      if (!data.amount.equalsIgnoreCase("")){
        ((ItemViewHolder) holder).getValueText().setText(AppUtils.formatAmount(Float.parseFloat(data.amount)));
      }
      else {
        ((ItemViewHolder) holder).getValueText().setText("");
      }

      ((ItemViewHolder) holder).getMenuIcon().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The listener receives the position that was captured when this row was bound.
          listener.onItemClick(position);
        }
      });

      // Only the status's first letter chooses the icon: P, A, or R and C each get their own
      // drawable. A null status hides the icon.
      if (data.status != null) {
        if (data.status.startsWith("P")) {
          ((ItemViewHolder) holder).getStatusIcon().setVisibility(View.VISIBLE);
          ((ItemViewHolder) holder).getStatusIcon().setImageResource(R.drawable.ic_month_to_date);
        } else if (data.status.startsWith("A")) {
          ((ItemViewHolder) holder).getStatusIcon().setVisibility(View.VISIBLE);
          ((ItemViewHolder) holder).getStatusIcon().setImageResource(R.drawable.ic_check_circle_blue_500_24dp);
        } else if (data.status.startsWith("R") || data.status.startsWith("C")) {
          ((ItemViewHolder) holder).getStatusIcon().setVisibility(View.VISIBLE);
          ((ItemViewHolder) holder).getStatusIcon().setImageResource(R.drawable.ic_cancel_white_24dp);
        }
      } else {
        ((ItemViewHolder) holder).getStatusIcon().setVisibility(View.GONE);
      }

      // Rows alternate by adapter position, with headers counted. Position 2 gets the bg_row_odd
      // drawable and position 3 gets plain white.
      if (position % 2 == 0) {
        holder.itemView.setBackgroundResource(R.drawable.bg_row_odd);
      } else {
        holder.itemView.setBackgroundColor(Color.WHITE);
      }
    }
  }

  // Items that carry a title are section headers.
  @Override
  public int getItemViewType(int position) {
    // A non-null title, even an empty one, makes the item a header.
    if (items.get(position).title != null) {
      return 0;
    } else {
      return 1;
    }
  }

  /**
   * Holds the title text and icon views of a header row.
   */
  public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public ImageView iconView;

    public HeaderViewHolder(View itemView) {
      super(itemView);
      this.titleView = itemView.findViewById(R.id.item_title);
      this.iconView = itemView.findViewById(R.id.icon);
    }


  }

  public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView statusIcon;
    public ImageView menuIcon;
    public TextView titleText;
    public TextView valueText;

    public ItemViewHolder(View view) {
      super(view);
      // Views are looked up once here, so binding only has to set their contents.
      bindViews(view);
    }

    public final void bindViews(View rootView) {
      this.statusIcon = rootView.findViewById(R.id.entry_status);
      this.titleText = rootView.findViewById(R.id.entry_title);
      this.valueText = rootView.findViewById(R.id.item_value);
      this.menuIcon = rootView.findViewById(R.id.menu);
    }

    public ImageView getStatusIcon() {
      return statusIcon;
    }

    public TextView getTitleText() {
      return titleText;
    }

    public TextView getValueText() {
      return valueText;
    }

    public ImageView getMenuIcon() {
      return menuIcon;
    }
  }
}
