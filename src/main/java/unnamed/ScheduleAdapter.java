/*
 * Shows schedule rows from a CalendarModel, one per ItemInfo, with today's row recoloured and some
 * past rows marked and made clickable. Until setDataSource is called the list is empty, because
 * getItemCount counts items and bindItem reads both the list and the model. Clicks reach the
 * listener only for rows that bindItem marked as highlighted. Row colours and the icon are reset
 * on each bind because holders are reused.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final LayoutInflater inflater;

    public OnItemClickListener listener;

    public List<ItemInfo> items;

    public CalendarModel dataSource;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ScheduleAdapter(Context context)
    {
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated without a parent, so the layout parameters on the row layout's root are not
        // applied.
        return new ScheduleViewHolder(inflater.inflate(R.layout.row_schedule, null));
    }

    public ItemInfo getItem(int position)
    {
        // A null or empty list gives null; on a non-empty list a position out of range still
        // throws from List.get.
        if (items == null || items.size() == 0) return null;

        return items.get(position);
    }

    public void setDataSource(CalendarModel dataSource)
    {
        this.dataSource = dataSource;
        // The adapter keeps the model's own list reference and redraws every row.
        this.items = dataSource.items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder only creates ScheduleViewHolder.
        bindItem((ScheduleViewHolder)holder, position);
    }

    @Override
    public int getItemCount()
    {
        return items != null ? items.size() : 0;
    }

    public List<ItemInfo> getItems() { return items; }

    public void setListener(OnItemClickListener listener) { this.listener = listener; }

    public class ScheduleViewHolder extends RecyclerView.ViewHolder {

        /**
         * bindItem sets this on every bind; only rows with it set forward clicks.
         */
        public boolean highlighted;

        public View rowView;
        public View headerView;
        public View highlightView;
        public ImageView statusIcon;

        public TextView nameText;
        public TextView dateText;

        public TextView labelText;
        public TextView subjectText;
        public TextView locationText;
        public TextView secondaryText;
        public TextView timeLabel;
        public TextView remarkText;
        public TextView hoursText;
        public TextView tagText;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public final void bindViews(View view)
        {
            rowView = view;
            statusIcon = (ImageView)view.findViewById(R.id.status_icon);
            nameText = (TextView)view.findViewById(R.id.name_text);
            dateText = (TextView)view.findViewById(R.id.date_text);
            highlightView = view.findViewById(R.id.highlight_view);
            headerView = view.findViewById(R.id.header_layout);
            labelText = (TextView)view.findViewById(R.id.label_text);
            subjectText = (TextView)view.findViewById(R.id.subject_text);
            locationText = (TextView)view.findViewById(R.id.location_text);
            secondaryText = (TextView)view.findViewById(R.id.secondary_text);
            timeLabel = (TextView)view.findViewById(R.id.time_label);
            remarkText = (TextView)view.findViewById(R.id.remark_text);
            hoursText = (TextView)view.findViewById(R.id.diff_text);
            tagText = (TextView)view.findViewById(R.id.tag_text);

            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener must be set before a highlighted row is tapped;
                    // getAdapterPosition gives the row's current position in the adapter.
                    if (highlighted) {
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }

        public void setHighlighted(boolean highlighted) { this.highlighted = highlighted; }
    }

    public final void bindItem(ScheduleViewHolder holder, int position)
    {
        ItemInfo item = items.get(position);

        holder.nameText.setText(item.label);
        holder.subjectText.setText(item.value);
        holder.locationText.setText(item.footer);
        holder.hoursText.setText(item.summary);

        CalendarModel calendar = dataSource;

        calendar.getCalendar().getTime();

        try {
            // Keeps the first two characters and the text after the first space, so a hint in the
            // dd/MM/yyyy EE form used below becomes its day, a space and its weekday. A hint
            // without a space is appended whole, since indexOf gives -1 and the substring starts
            // at 0. A hint too short for two characters falls back to the raw text.
            holder.dateText.setText(item.hint.substring(0, 2) + " " + item.hint.substring(item.hint.indexOf(' ') + 1));
        } catch (Exception e) {
            holder.dateText.setText(item.hint);
            e.printStackTrace();
        }

        // Built in the device's default locale and must match item.hint exactly apart from case,
        // or today's row is never highlighted.
        String today = new SimpleDateFormat("dd/MM/yyyy EE").format(new Date());

        // Both branches set the background of both views and all ten text colours, so a recycled
        // holder never keeps the colours of its previous row.
        if (today.equalsIgnoreCase(item.hint)) {
            holder.highlightView.setBackgroundColor(Color.parseColor("#f36700"));
            holder.headerView.setBackgroundColor(Color.parseColor("#383838"));
            holder.nameText.setTextColor(Color.WHITE);
            holder.dateText.setTextColor(Color.WHITE);
            holder.subjectText.setTextColor(Color.WHITE);
            holder.labelText.setTextColor(Color.WHITE);
            holder.locationText.setTextColor(Color.WHITE);
            holder.secondaryText.setTextColor(Color.WHITE);
            holder.timeLabel.setTextColor(Color.WHITE);
            holder.remarkText.setTextColor(Color.WHITE);
            holder.hoursText.setTextColor(Color.WHITE);
            holder.tagText.setTextColor(Color.WHITE);
        } else {
            holder.highlightView.setBackgroundColor(Color.WHITE);
            holder.headerView.setBackgroundColor(Color.WHITE);
            holder.nameText.setTextColor(Color.parseColor("#5c5c5c"));
            holder.dateText.setTextColor(Color.BLACK);
            holder.subjectText.setTextColor(Color.BLACK);
            holder.locationText.setTextColor(Color.BLACK);
            holder.timeLabel.setTextColor(Color.BLACK);
            holder.hoursText.setTextColor(Color.parseColor("#f36700"));
            holder.labelText.setTextColor(Color.parseColor("#5c5c5c"));
            holder.secondaryText.setTextColor(Color.parseColor("#5c5c5c"));
            holder.remarkText.setTextColor(Color.parseColor("#5c5c5c"));
            holder.tagText.setTextColor(Color.parseColor("#5c5c5c"));
        }

        // The icon and the click flag are reset first for the same reason; only the check below
        // turns them back on.
        holder.statusIcon.setVisibility(View.GONE);
        holder.setHighlighted(false);

        // The model's day, month plus one and year are joined with slashes and passed with the
        // hint to DateFormatter.isPastDate. Rows labelled rest day, in any case, are never marked.
        if (DateFormatter.isPastDate(calendar.getDay() + "/" + (calendar.getMonth() + 1) + "/" + calendar.getYear(), item.hint)
                && !(item.label.equalsIgnoreCase("rest day"))) {

            try {
                // The summary is read as a number of hours. Below 8, the row gets a check icon
                // when enabled or a red icon otherwise, and becomes clickable: for example "7.5"
                // is marked and "8" is not. A summary that isn't a number has its exception
                // printed, and the row stays unmarked.
                double diff = Double.parseDouble(item.summary);

                if (diff < 8) {

                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusIcon.setImageResource(item.enabled ? R.drawable.box_check_card_bg_icon : R.drawable.box_red_card_no_icon);
                    holder.setHighlighted(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
