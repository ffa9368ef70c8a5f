/*
 * Shows one row per day entry of an attendance month in a RecyclerView. setMonth takes the model
 * and its items list, and notifyDataSetChanged then makes bindItem fill each visible row. bindItem
 * shortens the date label, highlights the row whose hint matches today, and turns on the status
 * icon and the click only for the model's own day. Each DayViewHolder passes a click to the
 * OnDayClickListener only when bindItem left it clickable.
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

public class TimesheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LayoutInflater inflater;
    /**
     * After setMonth this refers to the model's own items list rather than a copy, so changes to
     * that list appear on the next rebind.
     */
    public List<ItemInfo> items;
    public CalendarModel month;
    public OnDayClickListener listener;
    public TimesheetAdapter(Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public interface OnDayClickListener {
        void onDayClick(int day);
    }

    @Override
    public RecyclerView.ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with no parent, and the RecyclerView attaches it when it lays out
        // the row.
        View view = inflater.inflate(R.layout.time_sheet_info_layout, null);
        return new DayViewHolder(view);
    }

    public ItemInfo getItem(int index) {
        // Returns null for a missing or empty list, but an index outside a non-empty list still
        // throws IndexOutOfBoundsException.
        if (items == null || items.size() == 0) {
            return null;
        }
        return items.get(index);
    }

    public List<ItemInfo> getItems() {
        return items;
    }

    public void setMonth(CalendarModel month) {
        this.month = month;
        // The month must not be null, and notifyDataSetChanged rebinds every row with the new
        // list.
        this.items = month.items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder
                              holder, int position) {
        bindItem((DayViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound before setMonth.
        return items != null ? items.size() : 0;
    }

    public void setListener(OnDayClickListener listener) {
        this.listener = listener;
    }

    public final void bindItem(DayViewHolder holder, int position) {
        ItemInfo item = items.get(position);

        holder.titleText.setText(item.label);
        holder.hoursText.setText(item.footer);
        holder.startText.setText(item.value);
        holder.totalText.setText(item.summary);

        month.getCalendar().getTime();
        try {
            // For a hint in dd/MM/yyyy EE form this shows the day digits, a space and the weekday;
            // if the hint has no space, indexOf gives -1 and the whole hint follows the day
            // digits.
            holder.dateText.setText(item.hint.substring(0, 2) + " " + item.hint.substring(item.hint.indexOf(' ') + 1));
        } catch (Exception e) {
            // A null hint or one shorter than two characters ends up here and is set as it is.
            holder.dateText.setText(item.hint);
            e.printStackTrace();
        }


        // The highlight relies on item.hint using the exact same "dd/MM/yyyy EE" pattern and the
        // same device locale as this formatter.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy EE");
        String today = sdf.format(new Date());
        // A case-insensitive match with today's formatted string selects the orange highlight.
        if (today.equalsIgnoreCase(item.hint)) {
            holder.dateContainer.setBackgroundColor(Color.parseColor("#f36700"));
            holder.overlayView.setBackgroundColor(Color.parseColor("#383838"));
            holder.titleText.setTextColor(Color.WHITE);
            holder.dateText.setTextColor(Color.WHITE);
            holder.hoursText.setTextColor(Color.WHITE);
            holder.nameText.setTextColor(Color.WHITE);
            holder.startText.setTextColor(Color.WHITE);
            holder.endText.setTextColor(Color.WHITE);
            holder.noteText.setTextColor(Color.WHITE);
            holder.typeText.setTextColor(Color.WHITE);
            holder.totalText.setTextColor(Color.WHITE);
            holder.remarkText.setTextColor(Color.WHITE);

        } else {
            // Both branches set the same twelve views, so a recycled holder never keeps the colors
            // of a row it showed before.
            holder.dateContainer.setBackgroundColor(Color.WHITE);
            holder.overlayView.setBackgroundColor(Color.WHITE);
            holder.titleText.setTextColor(Color.parseColor("#5c5c5c"));
            holder.dateText.setTextColor(Color.BLACK);
            holder.hoursText.setTextColor(Color.BLACK);
            holder.startText.setTextColor(Color.BLACK);
            holder.noteText.setTextColor(Color.BLACK);
            holder.totalText.setTextColor(Color.parseColor("#f36700"));
            holder.nameText.setTextColor(Color.parseColor("#5c5c5c"));
            holder.endText.setTextColor(Color.parseColor("#5c5c5c"));
            holder.typeText.setTextColor(Color.parseColor("#5c5c5c"));
            holder.remarkText.setTextColor(Color.parseColor("#5c5c5c"));
        }

        // These are reset before the check because holders are reused, and only the matching day
        // turns them back on.
        holder.statusIcon.setVisibility(View.GONE);
        holder.setClickable(false);

        // Only the entry for the model's own day, unless it is a rest day, shows a status and is clickable
        if (DateFormatter.isSameDay(month.getDay()+"/"+(month.getMonth()+1)+"/"+month.getFullYear(),item.hint)) {

            // The rest-day test ignores case, so "Rest Day" is also excluded.
            if (!item.label.equalsIgnoreCase("rest day")){
                holder.statusIcon.setVisibility(View.VISIBLE);
                // item.enabled picks the check icon, and otherwise the highlight-off icon is
                // shown.
                holder.statusIcon.setImageResource(item.enabled ? R.drawable.ic_check_circle_black_24dp : R.drawable.ic_highlight_off_black_24dp);
                holder.setClickable(true);
            }

        }


    }

    /**
     * Holds the row's views, looked up once in bindViews, and the clickable flag that bindItem
     * sets on every bind.
     */
    public class DayViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public ImageView statusIcon;
        public TextView nameText;
        public TextView dateText;
        public View dateContainer;
        public View overlayView;
        public TextView titleText, hoursText, startText, endText, noteText, typeText, totalText, remarkText;
        public boolean clickable;

        public void setClickable(boolean clickable) {
            this.clickable = clickable;
        }

        public DayViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public final void bindViews(View itemView) {
            this.rootView = itemView;
            statusIcon = rootView.findViewById(R.id.status_icon);
            titleText = rootView.findViewById(R.id.title_text);
            dateText = rootView.findViewById(R.id.date_text);
            dateContainer = rootView.findViewById(R.id.date_container);
            overlayView = rootView.findViewById(R.id.view5);
            nameText = rootView.findViewById(R.id.name_text);
            hoursText = rootView.findViewById(R.id.hours_text);
            startText = rootView.findViewById(R.id.start_time_text);
            endText = rootView.findViewById(R.id.end_time_text);
            noteText = rootView.findViewById(R.id.note_text);
            typeText = rootView.findViewById(R.id.type_text);
            totalText = rootView.findViewById(R.id.total_hours_text);
            remarkText = rootView.findViewById(R.id.remark_text);
            // Each holder gets one listener at creation, and it reads clickable at click time, so
            // it follows the most recent bind.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickable) {
                        // The adapter position is passed as the day argument, and during layout
                        // changes getAdapterPosition can return RecyclerView.NO_POSITION.
                        listener.onDayClick(getAdapterPosition());
                    }
                }
            });

        }

    }
}
