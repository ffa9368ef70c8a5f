/*
 * Shows a month of timesheet rows in a RecyclerView, with previous, next and retry controls wired
 * to a presenter. The presenter is created in onCreateView after the views are bound, and it
 * reports back through the AttendanceCalendarView methods. showCalendar stores the month and feeds
 * the adapter, showMonthTitle sets the header, showEmpty reveals the empty message and selectDay
 * scrolls the list. Only showCalendar sets selectedMonth, so the next-button check depends on a
 * month having been shown first.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

public class CalendarFragment extends BaseFragment implements AttendanceCalendarView {

    public RecyclerView recyclerView;
    public TimesheetAdapter adapter;
    public TextView emptyView;
    public View prevButton, nextButton;
    public TextView titleView;
    public TextView retryButton;
    /**
     * Captured when the fragment is created and used as the current-month bound for the next
     * button.
     */
    public Calendar calendar = Calendar.getInstance();
    public CalendarModel selectedMonth;
    public AttendanceCalendarPresenter presenter;

    /**
     * Shared by four views and switching on the view id. The title view's id matches no case, so
     * tapping it does nothing.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.action_button_1: //previous month button
                    presenter.moveToPreviousMonth();
                    break;

                // Compares the shown month and year with the calendar's MONTH and YEAR fields.
                // When both match, it only logs and does not ask the presenter to advance.
                case R.id.action_button_2: //next month button
                    // no moving past the current month
                    if (selectedMonth.getMonth() == calendar.get(Calendar.MONTH)
                            && selectedMonth.getYear() == calendar.get(Calendar.YEAR))
                        Log.i("msg", "disable");
                    else presenter.moveToNextMonth();
                    break;

                case R.id.action_button_new: //retry button
                    // Retry asks the presenter to jump back to today.
                    presenter.selectToday();
                    break;
            }
        }
    };

    public static CalendarFragment newInstance() {
        return new CalendarFragment();
    }

    @Override
    public void selectDay(int position) {
        // position is an index into the adapter's rows, so the list scrolls until that day is
        // visible.
        recyclerView.scrollToPosition(position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendance_calendar, null);

        initViews(view);

        // Created after initViews, so any view callback the presenter makes finds the list, title
        // and empty view already bound.
        presenter = new AttendanceCalendarPresenter(this);
        return view;
    }

    public final void initViews(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_calender);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TimesheetAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        emptyView = (TextView) view.findViewById(R.id.empty_view);
        prevButton = view.findViewById(R.id.action_button_1);
        prevButton.setOnClickListener(clickListener);

        nextButton = view.findViewById(R.id.action_button_2);
        nextButton.setOnClickListener(clickListener);

        titleView = (TextView) view.findViewById(R.id.action_title);
        titleView.setOnClickListener(clickListener);

        retryButton = (TextView) view.findViewById(R.id.action_button_new);
        retryButton.setOnClickListener(clickListener);
    }


    @Override
    public void showCalendar(CalendarModel calendarModel) {
        this.selectedMonth = calendarModel;
        // The empty view is hidden on every new month, so an earlier showEmpty message does not
        // linger over the data.
        emptyView.setVisibility(View.GONE);
        adapter.setMonth(calendarModel);
    }

    @Override
    public void showMonthTitle(String title) {
        titleView.setText(title);

    }
    @Override
    public void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText(R.string.attendance_simple_message);
    }


}
