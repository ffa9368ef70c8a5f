/*
 * Shows a month grid of days through TimesheetAdapter and hands month navigation and submission to
 * TimesheetPresenter2. onCreateView builds the adapter before the presenter, which loads only when
 * it holds no data yet. The presenter then calls back showCalendar, showMonthTitle, showResult or
 * close to update the grid.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Overtime request: today's row of the month can be picked and sent to the time entry form.
 */
public class SecondPageFragment extends MonthCalendarFragment implements LoadingView {
    public TimesheetPresenter2 presenter;
    public TimesheetAdapter adapter;

    public static SecondPageFragment newInstance() {
        return new SecondPageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new TimesheetAdapter(getActivity());
        adapter.setListener(new TimesheetAdapter.OnDayClickListener() {
            @Override
            public void onDayClick(int day) {
                // A tap flips the day's enabled flag, so a second tap on the same day clears it
                // again; notifyDataSetChanged redraws the grid.
                adapter.getItem(day).enabled = !adapter.getItem(day).enabled;
                adapter.notifyDataSetChanged();
            }
        });
        View view = inflateMonth(inflater, container, adapter);
        presenter = new TimesheetPresenter2(this);
        presenter.loadIfEmpty();
        return view;
    }

    @Override
    public void previousMonth() {
        presenter.previousMonth();
    }

    @Override
    public void nextMonth() {
        presenter.nextMonth();
    }

    @Override
    public void submitSelection() {
        presenter.submitSelectedDates();
    }

    public void refresh() {
        // refresh can arrive before onCreateView has built the presenter; the null check turns
        // that call into a no-op.
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void showCalendar(CalendarModel calendarModel) {
        // The empty placeholder is hidden before the grid is filled, so a month shown after close
        // replaces the empty state.
        emptyView.setVisibility(View.GONE);
        adapter.setMonth(calendarModel);
    }

    @Override
    public void showMonthTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void close() {
        // close keeps the fragment and only switches it to the empty month view.
        showEmptyMonth();
    }

    @Override
    public void showResult(CalendarModel calendarModel) {
        showCalendar(calendarModel);
    }

    @Override
    public void showCount(int count) {
    }
}
