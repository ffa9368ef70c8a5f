/*
 * Lists, through CertificateAdapter, the benefit claim history of the claim chosen in the host
 * BaseActivity. ClaimDownloadPresenter loads the rows and reports them to onItemsLoaded, and a tap
 * passes the row's remarks to downloadFile. getPresenter builds the request parameters from the
 * stored session plus the selected claim's draftKey.
 */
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
 * The benefit claim history of the selected claim type; a tap opens the claim's attachment.
 */
public class ClaimListFragment extends BaseFragment implements AttendanceListView, CertificateAdapter.OnItemActionListener {

    public CertificateAdapter adapter;
    public ClaimDownloadPresenter presenter;
    /**
     * Kept alongside the adapter so a tapped position maps back to its row; after onItemsLoaded
     * both point to the same list.
     */
    public ArrayList<RequestItem> items = new ArrayList<>();

    public static ClaimListFragment newInstance() {
        return new ClaimListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_certificates, container, false);
        RecyclerView list = v.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CertificateAdapter(getActivity());
        adapter.setListener(this);
        list.setAdapter(adapter);
        // Created after the adapter, so loaded rows have somewhere to go.
        presenter = new ClaimDownloadPresenter(this);
        return v;
    }

    @Override
    public void onItemsLoaded(ArrayList<RequestItem> items) {
        this.items = items;
        adapter.setItems(items);
    }

    @Override
    public EmployeeInfo getPresenter() {
        UserSession session = UserSession.getInstance(getActivity());
        EmployeeInfo info = new EmployeeInfo();
        info.corporationCode = session.getCorporationCode();
        info.empOid = session.getEmpOid();
        info.companyOid = session.getCompanyOid();
        // genericCodeOid carries the selected claim's draftKey, which requires a BaseActivity host
        // with a selected claim.
        info.genericCodeOid = ((BaseActivity) getActivity()).getSelectedClaim().draftKey;
        return info;
    }

    @Override
    public void onItemAction(int position) {
        presenter.downloadFile(items.get(position).remarks);
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.title_certificates);
    }

    @Override
    public boolean allowsBack() {
        return true;
    }
}
