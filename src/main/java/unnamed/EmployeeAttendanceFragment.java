/*
 * Shows one employee's attendance month in a list and lets the two arrow buttons step it back or
 * forward. The CalendarPresenter is built once the views exist and is driven by prevMonth and
 * nextMonth. It answers through the CalendarView callbacks: showResult fills the TimesheetAdapter
 * and showMessage writes into the title view. Those views must therefore exist before the
 * presenter reports.
 */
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
 * One employee's attendance month, stepped with the arrows (CalendarPresenter).
 */
public class EmployeeAttendanceFragment extends BaseFragment implements CalendarView {
    public String employeeId;
    public CalendarPresenter presenter;
    public TimesheetAdapter adapter;
    public TextView titleView;

    /**
     * Writes the id both to the field and to the argument bundle. When the framework re-creates
     * the fragment it restores only the bundle, and onCreateView reads the id back from there.
     */
    public static EmployeeAttendanceFragment newInstance(String employeeId) {
        EmployeeAttendanceFragment fragment = new EmployeeAttendanceFragment();
        fragment.employeeId = employeeId;
        Bundle args = new Bundle();
        args.putString("employeeId", employeeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendance_calendar, container, false);
        titleView = (TextView) view.findViewById(R.id.action_title);
        // Hides the shared layout's new-entry button, so only the two arrows act on this screen.
        view.findViewById(R.id.action_button_new).setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_calender);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TimesheetAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.action_button_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.prevMonth();
            }
        });
        view.findViewById(R.id.action_button_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.nextMonth();
            }
        });
        // Prefers the argument bundle over the field, so a re-created fragment whose field is null
        // still gets its id.
        if (getArguments() != null && getArguments().containsKey("employeeId")) {
            employeeId = getArguments().getString("employeeId");
        }
        // Created last, once employeeId is settled. The click listeners read presenter only when
        // tapped, so registering them earlier is fine.
        presenter = new CalendarPresenter(this, employeeId);
        return view;
    }

    @Override
    public void close() {
        new NavigationHelper(getActivity()).goBack();
    }

    @Override
    public void showResult(CalendarModel calendarModel) {
        adapter.setMonth(calendarModel);
    }

    @Override
    public void showMessage(String message) {
        titleView.setText(message);
    }

    @Override
    public boolean allowsBack() {
        return true;
    }
}
