/*
 * Base for month-calendar tabs. inflateMonth builds the shared layout around a subclass's adapter
 * and stores its title, empty and list views. onClick turns presses of the two month buttons and
 * the submit button into the abstract previousMonth, nextMonth and submitSelection calls.
 * Subclasses must call inflateMonth from onCreateView before showEmptyMonth, selectDay or their
 * own view updates, because those use the stored views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.norvenexHRIS.R;

/**
 * A month of days to pick from, with previous / next month and submit buttons; the change of
 * attendance and overtime request tabs share it and their presenters run the rest.
 */
public abstract class MonthCalendarFragment extends BaseFragment implements View.OnClickListener {
    /**
     * These three views are set only by inflateMonth and stay null until it runs.
     */
    public RecyclerView recyclerView;
    public TextView titleView;
    public TextView emptyView;

    public abstract void previousMonth();

    public abstract void nextMonth();

    public abstract void submitSelection();

    /** Inflates the month layout around the adapter and wires its buttons. */
    public View inflateMonth(LayoutInflater inflater, ViewGroup container, RecyclerView.Adapter<?> adapter) {
        View view = inflater.inflate(R.layout.fragment_attendance_calendar, container, false);
        titleView = (TextView) view.findViewById(R.id.action_title);
        emptyView = (TextView) view.findViewById(R.id.empty_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_calender);
        // A RecyclerView lays out no rows without a layout manager; LinearLayoutManager stacks the
        // days vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.action_button_1).setOnClickListener(this);
        view.findViewById(R.id.action_button_2).setOnClickListener(this);
        TextView submit = (TextView) view.findViewById(R.id.action_button_new);
        // The third button's label is always replaced with the submit text, whatever the layout
        // gives it.
        submit.setText(R.string.title_submit);
        submit.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Any other view using this listener matches no case and does nothing.
        switch (v.getId()) {
            case R.id.action_button_1:
                previousMonth();
                break;
            case R.id.action_button_2:
                nextMonth();
                break;
            case R.id.action_button_new:
                submitSelection();
                break;
        }
    }

    /**
     * Shows the no-calendar text. Nothing here hides it again, so a subclass must set it back to
     * GONE when data arrives.
     */
    public void showEmptyMonth() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText(R.string.no_calendar);
    }

    public void selectDay(int position) {
        // Negative positions such as -1 are ignored rather than scrolled to.
        if (position >= 0) {
            recyclerView.scrollToPosition(position);
        }
    }

    public void showMessage(String message) {
        AppUtils.showMessage(getActivity(), message);
    }
}
