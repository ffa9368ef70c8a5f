/*
 * Shows a list of LeaveRequestModel items in a RecyclerView, one row per request, with its code, a
 * start date, start and end date-times, and two action icons. setItems swaps the whole backing
 * list and redraws it. onBindViewHolder passes each row to bindItem, which fills the text,
 * alternates row backgrounds and enables or dims the icons by the request's status. Taps on a row
 * or its icons go to the ActionListener set with setListener, together with the row's adapter
 * position.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.norvenexHRIS.presentation.ui.customviews.CircularImageView;

import java.text.ParseException;
import java.util.ArrayList;

public class ApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Stays null until setListener is called; clicks that arrive before then are ignored.
     */
    public ActionListener listener;
    /**
     * Null until setItems runs; getItemCount then reports zero, so no row is ever bound against a
     * null list.
     */
    public ArrayList<LeaveRequestModel> items;
    public final LayoutInflater inflater;


    /**
     * Holds one row's views and routes its clicks: the same instance listens on the row layout and
     * both icons, and tells them apart by view id.
     */
    public class ApprovalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public TextView dateText;
        public TextView titleText;
        public TextView startTimeText;
        public TextView endTimeText;
        public ImageView rejectButton;
        public ImageView approveButton;
        public RelativeLayout itemLayout;


        public ApprovalViewHolder(View inflate) {
            super(inflate);
            dateText = (TextView) inflate.findViewById(R.id.date_text);
            titleText = (TextView) inflate.findViewById(R.id.title_text);
            startTimeText = (TextView) inflate.findViewById(R.id.start_time_text);
            endTimeText = (TextView) inflate.findViewById(R.id.end_time_text);
            TextView status_text = (TextView) inflate.findViewById(R.id.status_text);
            rejectButton = (ImageView) inflate.findViewById(R.id.headset);
            approveButton = (ImageView) inflate.findViewById(R.id.plus);
            CircularImageView circularImageView = (CircularImageView) inflate.findViewById(R.id.avatar);
            itemLayout = (RelativeLayout) inflate.findViewById(R.id.mainLayout);

            itemLayout.setOnClickListener(this);
            rejectButton.setOnClickListener(this);
            approveButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at click time, so the position reflects list changes made
            // after the row was bound.
            if (listener != null) {
                if (v.getId() == itemLayout.getId()) {
                    listener.onApprove(getAdapterPosition());
                } else if (v.getId() == approveButton.getId()) {
                    listener.onReject(getAdapterPosition());

                } else if (v.getId() == rejectButton.getId()) {
                    listener.onView(getAdapterPosition());


                }
            }
        }
    }


    /**
     * The inflater comes from the context's system service; items stays null until setItems is
     * called.
     */
    public ApprovalAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View d = inflater.inflate(R.layout.listitem_calendar, null);
        return new ApprovalViewHolder(d);
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }



    public ArrayList<LeaveRequestModel> getItems() {
        return this.items;
    }

    public void setItems(ArrayList<LeaveRequestModel> items, String from) {
        this.items = items;
        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindItem((ApprovalViewHolder) holder, position);
    }


    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Expects items to be non-null and position to be in range; onBindViewHolder only calls it for
     * positions below getItemCount.
     */
    public final void bindItem(ApprovalViewHolder viewHolder, int position) {
        LeaveRequestModel item = this.items.get(position);

        viewHolder.titleText.setText(item.code);

        // A ParseException stops the remaining setText calls, so a recycled row can keep text from
        // the item it showed before.
        try {
            viewHolder.dateText.setText(DateFormatter.format(item.startDate));
            // startTime is read as a digit string whose first two characters are the hour: for
            // "0930" the text is the formatted date followed by ", 09:30". A time shorter than two
            // characters throws StringIndexOutOfBoundsException.
            viewHolder.startTimeText.setText(DateFormatter.format(item.startDate) + ", " + item.startTime.substring(0, 2) + ":" + item.startTime.substring(2, item.startTime.length()));
            viewHolder.endTimeText.setText(DateFormatter.format(item.endDate) + ", " + item.endTime.substring(0, 2) + ":" + item.endTime.substring(2, item.endTime.length()));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Even positions get a transparent background and odd ones table_cell_background, which
        // gives striped rows; both branches set a background, so recycled views never keep the old
        // one.
        if (position % 2 == 0) {
            viewHolder.itemLayout.setBackgroundColor(Color.TRANSPARENT);

        } else {
            viewHolder.itemLayout.setBackgroundResource(R.drawable.table_cell_background);
        }

        // Only the first three letters of status are compared, ignoring case, so "APPROVED" and
        // "app" both match, and a shorter status throws. Approved requests disable and dim the
        // reject icon, rejected ones the approve icon, and any other status leaves both fully
        // enabled. Every branch sets both icons, so recycled rows are reset.
        if (item.status.substring(0, 3).equalsIgnoreCase("APP")) {
            viewHolder.approveButton.setEnabled(true);
            viewHolder.approveButton.setAlpha(Float.parseFloat("1.0"));
            viewHolder.rejectButton.setEnabled(false);
            viewHolder.rejectButton.setAlpha(Float.parseFloat("0.5"));

        } else if (item.status.substring(0, 3).equalsIgnoreCase("REJ")) {
            viewHolder.approveButton.setEnabled(false);
            viewHolder.approveButton.setAlpha(Float.parseFloat("0.5"));
            viewHolder.rejectButton.setEnabled(true);
            viewHolder.rejectButton.setAlpha(Float.parseFloat("1.0"));
        } else {
            viewHolder.approveButton.setEnabled(true);
            viewHolder.approveButton.setAlpha(Float.parseFloat("1.0"));
            viewHolder.rejectButton.setEnabled(true);
            viewHolder.rejectButton.setAlpha(Float.parseFloat("1.0"));
        }


    }


    @Override
    public Filter getFilter() {
        return null;
    }




    /**
     * Receives the adapter position of a tapped row or icon; the position can be
     * RecyclerView.NO_POSITION if the row left the layout before the click was handled.
     */
    public interface ActionListener {

        void onApprove(int position);

        void onView(int position);

        void onReject(int position);

    }
}
