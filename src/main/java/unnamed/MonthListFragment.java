/*
 * Month tab for change of attendance. onCreateView builds the ScheduleAdapter and the
 * TimesheetPresenter, and the inherited buttons forward to the presenter's month and submit calls.
 * The presenter answers through the AttendanceView methods, which fill the adapter or show an
 * empty or error state.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Change of attendance: a month of shifts; short past days can be picked and sent to the COA form.
 */
public class MonthListFragment extends MonthCalendarFragment implements AttendanceView {
    public TimesheetPresenter presenter;
    public ScheduleAdapter adapter;

    public static MonthListFragment newInstance() {
        return new MonthListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new ScheduleAdapter(getActivity());
        adapter.setListener(new ScheduleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap flips that day's enabled flag and redraws the whole list so the change
                // shows.
                adapter.getItem(position).enabled = !adapter.getItem(position).enabled;
                adapter.notifyDataSetChanged();
            }
        });
        View view = inflateMonth(inflater, container, adapter);
        // The presenter is made only after inflateMonth, so any callback it makes finds the stored
        // views set.
        presenter = new TimesheetPresenter(this);
        return view;
    }

    @Override
    public void previousMonth() {
        presenter.showPreviousMonth();
    }

    @Override
    public void nextMonth() {
        presenter.showNextMonth();
    }

    @Override
    public void submitSelection() {
        presenter.submitSelectedDates(null);
    }

    /** Loads the shifts the first time the tab is shown. */
    public void onPrevious() {
        // Before onCreateView the presenter is null, so a call at that point loads nothing.
        if (presenter != null) {
            presenter.loadInitialShifts();
        }
    }

    @Override
    public void showCalendar(CalendarModel calendarData) {
        // The empty text is hidden first because showEmptyMonth leaves it visible.
        emptyView.setVisibility(View.GONE);
        adapter.setDataSource(calendarData);
    }

    @Override
    public void showError(String message) {
        // Errors replace the month title text rather than appearing in the empty view.
        titleView.setText(message);
    }

    @Override
    public void showEmpty() {
        showEmptyMonth();
    }
}
