/*
 * Shows employees in a vertical RecyclerView and, when one is tapped, opens a claim form for that
 * employee's code in the host activity. Rows arrive through showEmployees, and onCreateView
 * creates an EmployeeListPresenter with this fragment as its view. The screen title comes from the
 * constructor or from the fragment arguments.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;

import java.util.ArrayList;

public class ItemListFragment extends BaseFragment implements EmployeeListView, EmployeeListAdapter.ItemClickListener {

    public final String title;
    public RecyclerView recyclerView;
    public EmployeeListAdapter adapter;

    /**
     * The title is also stored in the arguments, so it survives when Android recreates the
     * fragment through the no-argument constructor.
     */
    public ItemListFragment(String title) {
        this.title = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        setArguments(args);
    }

    /**
     * Used on recreation: title stays null, and getScreenTitle reads the arguments instead.
     */
    public ItemListFragment() {
        this.title = null;
    }

    public static ItemListFragment newInstance(String title) {
        return new ItemListFragment(title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's parameters are not matched against a
        // container.
        View v = inflater.inflate(R.layout.employee_list_fragment, null);

        // The list and adapter are set up before the presenter is created.
        setupRecyclerView(v);

        // The presenter gets this fragment as its view, and no reference to it is kept here.
        new EmployeeListPresenter(this);

        return v;
    }

    public final void setupRecyclerView(View v) {
        recyclerView = (RecyclerView) v.findViewById(R.id.employee_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new EmployeeListAdapter(getContext());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showEmployees(ArrayList<Employee> data) {
        adapter.setItems(data);
    }

    @Override
    public String getScreenTitle() {
        if (title == null && getArguments() != null) {
            return getArguments().getString("title");
        }
        return title;
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the adapter's current items. The host activity must be a BaseActivity,
        // or the casts below fail.
        Employee employee = adapter.getItems().get(position);
        ((BaseActivity) requireActivity()).replaceFragment(R.id.fragment_container, ClaimFormFragment.newInstance(employee.code));
        ((BaseActivity) requireActivity()).setSelectedEmployee(employee);
    }

    @Override
    public boolean allowsBack() {
        return true;
    }
}
