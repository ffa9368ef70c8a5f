package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;

import java.util.ArrayList;

/**
 * The benefit claim types (loaded by CorporationSelector); a tap opens that type's claim form.
 */
public class BenefitTypeListFragment extends BaseFragment implements EmployeeListView, EmployeeListAdapter.ItemClickListener {

    public final String title;
    public EmployeeListAdapter adapter;

    public BenefitTypeListFragment(String title) {
        this.title = title;
    }

    public static BenefitTypeListFragment newInstance(String title) {
        return new BenefitTypeListFragment(title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.employee_list_fragment, container, false);
        RecyclerView list = v.findViewById(R.id.employee_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new EmployeeListAdapter(getActivity());
        adapter.setOnItemClickListener(this);
        list.setAdapter(adapter);
        new CorporationSelector(this);
        return v;
    }

    @Override
    public void showEmployees(ArrayList<Employee> types) {
        adapter.setItems(types);
    }

    @Override
    public void onItemClick(int position) {
        ((BaseActivity) requireActivity()).replaceFragment(R.id.content_frame, BenefitClaimFragment.newInstance(adapter.getItems().get(position)));
    }

    @Override
    public String getScreenTitle() {
        return title;
    }

    @Override
    public boolean allowsBack() {
        return true;
    }
}
