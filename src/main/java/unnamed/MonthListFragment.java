package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.norvenexHRIS.R;

/**
 * Change of attendance: a month of shifts; short past days can be picked and sent to the COA form.
 */
public class MonthListFragment extends BaseFragment implements AttendanceView {
    public TimesheetPresenter presenter;
    public ScheduleAdapter adapter;
    public RecyclerView recyclerView;
    public TextView titleView;
    public TextView emptyView;

    public static MonthListFragment newInstance() {
        return new MonthListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendance_calendar, container, false);
        titleView = (TextView) view.findViewById(R.id.action_title);
        emptyView = (TextView) view.findViewById(R.id.empty_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_calender);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ScheduleAdapter(getActivity());
        adapter.setListener(new ScheduleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                adapter.getItem(position).enabled = !adapter.getItem(position).enabled;
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.action_button_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showPreviousMonth();
            }
        });
        view.findViewById(R.id.action_button_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showNextMonth();
            }
        });
        TextView submit = (TextView) view.findViewById(R.id.action_button_new);
        submit.setText(R.string.title_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitSelectedDates(null);
            }
        });
        presenter = new TimesheetPresenter(this);
        return view;
    }

    /** Loads the shifts the first time the tab is shown. */
    public void onPrevious() {
        if (presenter != null) {
            presenter.loadInitialShifts();
        }
    }

    @Override
    public void showCalendar(CalendarModel calendarData) {
        emptyView.setVisibility(View.GONE);
        adapter.setDataSource(calendarData);
    }

    @Override
    public void showError(String message) {
        titleView.setText(message);
    }

    @Override
    public void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText(R.string.no_calendar);
    }

    @Override
    public void selectDay(int selectedDate) {
        if (selectedDate >= 0) {
            recyclerView.scrollToPosition(selectedDate);
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showMessage(getActivity(), message);
    }
}
