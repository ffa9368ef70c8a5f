package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.norvenexHRIS.R;

/**
 * Overtime request: today's row of the month can be picked and sent to the time entry form.
 */
public class SecondPageFragment extends BaseFragment implements LoadingView {
    public TimesheetPresenter2 presenter;
    public TimesheetAdapter adapter;
    public RecyclerView recyclerView;
    public TextView titleView;
    public TextView emptyView;

    public static SecondPageFragment newInstance() {
        return new SecondPageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendance_calendar, container, false);
        titleView = (TextView) view.findViewById(R.id.action_title);
        emptyView = (TextView) view.findViewById(R.id.empty_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_calender);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TimesheetAdapter(getActivity());
        adapter.setListener(new TimesheetAdapter.OnDayClickListener() {
            @Override
            public void onDayClick(int day) {
                adapter.getItem(day).enabled = !adapter.getItem(day).enabled;
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.action_button_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.previousMonth();
            }
        });
        view.findViewById(R.id.action_button_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.nextMonth();
            }
        });
        TextView submit = (TextView) view.findViewById(R.id.action_button_new);
        submit.setText(R.string.title_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitSelectedDates();
            }
        });
        presenter = new TimesheetPresenter2(this);
        presenter.loadIfEmpty();
        return view;
    }

    public void refresh() {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void showCalendar(CalendarModel calendarModel) {
        emptyView.setVisibility(View.GONE);
        adapter.setMonth(calendarModel);
    }

    @Override
    public void selectDay(int position) {
        if (position >= 0) {
            recyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void showMonthTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void close() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText(R.string.no_calendar);
    }

    @Override
    public void showResult(CalendarModel calendarModel) {
        showCalendar(calendarModel);
    }

    @Override
    public void showCount(int count) {
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showMessage(getActivity(), message);
    }
}
