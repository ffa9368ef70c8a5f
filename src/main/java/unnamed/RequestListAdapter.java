/*
 * Shows a flat list of RequestItem rows in a RecyclerView: items with a non-null header are
 * section headers, and the rest are data rows. setItems replaces the list and redraws every row;
 * getItemViewType returns 0 or 1 per row, and onCreateViewHolder inflates the matching layout.
 * Data rows show a label, a formatted value and a status icon chosen by the first letter of the
 * status. Their action icon reports its adapter position to the listener when tapped.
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

public class RequestListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * The list is null until setItems is called, and getItemCount reports 0 in that case.
   */
  public List<RequestItem> items;
  public final Context context;
  public final LayoutInflater inflater;
  /**
   * The listener is optional; taps are ignored while it is null.
   */
  public OnItemActionListener listener;

  public RequestListAdapter(Context context) {
    this.context = context;
    this.inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Types 0 and 1 come from getItemViewType, and any other type returns null.
    if (viewType == 0) {
      View view = inflater.inflate(R.layout.row_header, null);
      return new HeaderViewHolder(view);
    } else if (viewType == 1) {
      View view = inflater.inflate(R.layout.row_dynamic, null);
      return new ItemViewHolder(view);
    }
    return null;
  }

  @Override
  public int getItemCount() {
    return items != null ? items.size() : 0;
  }

  /**
   * There is no diffing, so every visible row is rebound.
   */
  public void setItems(List<RequestItem> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Headers and data rows share one index space in items.
    RequestItem item = items.get(position);

    if (holder instanceof HeaderViewHolder) {
      HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

      headerViewHolder.titleText.setText(item.header);
      // icon matching the pending or past section
      if (items.get(position).header.equalsIgnoreCase(context.getString(R.string.pending))) {
        // A header matching neither string keeps whatever icon the recycled holder last showed.
        headerViewHolder.icon.setImageResource(R.drawable.ic_pending);
      } else if (items.get(position).header.equalsIgnoreCase(context.getString(R.string.past))) {
        headerViewHolder.icon.setImageResource(R.drawable.ic_history);
      }
    } else if (holder instanceof ItemViewHolder) {
      ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
      itemViewHolder.amountText.setText(item.label);
      // A non-empty value must parse as a float, for example "2.5"; text that isn't a number
      // throws NumberFormatException.
      if (!item.value.equalsIgnoreCase("")) {
        itemViewHolder.dateText.setText(AppUtils.formatValue(Float.parseFloat(item.value)));
      } else {
        itemViewHolder.dateText.setText("");
      }

      if (item.status != null) {
        // P gives the pending icon, A the check and R or C the cancel icon. Any other non-null
        // status keeps the recycled holder's earlier icon and visibility.
        if (item.status.startsWith("P")) {
          itemViewHolder.statusIcon.setVisibility(View.VISIBLE);
          itemViewHolder.statusIcon.setImageResource(R.drawable.ic_month_to_date);
        } else if (item.status.startsWith("A")) {
          itemViewHolder.statusIcon.setVisibility(View.VISIBLE);
          itemViewHolder.statusIcon.setImageResource(R.drawable.ic_check_circle_blue_500_24dp);
        } else if (item.status.startsWith("R") || item.status.startsWith("C")) {
          itemViewHolder.statusIcon.setVisibility(View.VISIBLE);
          itemViewHolder.statusIcon.setImageResource(R.drawable.ic_cancel_white_24dp);
        }
      } else {
        itemViewHolder.statusIcon.setVisibility(View.GONE);
      }

      // Stripes use the position in the full list, so header rows shift the alternation: even rows
      // get table_bg and odd rows white.
      if(position%2 == 0){
        holder.itemView.setBackgroundResource(R.drawable.table_bg);
      } else{
        holder.itemView.setBackgroundColor(Color.WHITE);
      }

      // action must be non-null. The icon shows only for non-empty text other than "null", so
      // "null" and "" both hide it.
      if(!item.action.isEmpty() && !item.action.equalsIgnoreCase("") && !item.action.equalsIgnoreCase("null")){
        itemViewHolder.actionIcon.setVisibility(View.VISIBLE);
      } else{
        itemViewHolder.actionIcon.setVisibility(View.INVISIBLE);
      }
    }
  }

  @Override
  public int getItemViewType(int position) {
    // rows that carry a header title are section headers
    if (items.get(position).header != null) {
      return 0;
    } else {
      return 1;
    }
  }

  /**
   * The holder listens to its own action icon and forwards the tap with its current adapter
   * position.
   */
  public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView amountText;
    public TextView dateText;
    public ImageView statusIcon;
    public ImageView actionIcon;

    public ItemViewHolder(View itemView) {
      super(itemView);
      bindViews(itemView);
    }

    @Override
    public void onClick(View view) {
      if (listener != null) {
        // Only the action icon is registered, so the id check keeps any other view from firing the
        // listener.
        if (view.getId() == actionIcon.getId()) {
          // While a layout change is in progress this position can be RecyclerView.NO_POSITION,
          // and it is passed on unchanged.
          listener.onItemAction(this.getAdapterPosition());
        }
      }
    }

    public final void bindViews(View view) {
      statusIcon = (ImageView) view.findViewById(R.id.statusImageView);
      actionIcon = (ImageView) view.findViewById(R.id.rightIconImageView);
      amountText = (TextView) view.findViewById(R.id.amountText);
      dateText = (TextView) view.findViewById(R.id.dateText);

      // by default
      actionIcon.setVisibility(View.INVISIBLE);

      actionIcon.setOnClickListener(this);
    }

  }

  public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public ImageView icon;

    public HeaderViewHolder(View view) {
      super(view);
      titleText = (TextView) view.findViewById(R.id.headerText);
      icon = (ImageView) view.findViewById(R.id.imgLogo);
    }
  }

  /**
   * A listener can be set or replaced at any time, and holders read it on each tap.
   */
  public void setListener(OnItemActionListener listener) {
    this.listener = listener;
  }

  public interface OnItemActionListener {
    void onItemAction(int position);
  }
}
