/*
 * A list screen of claim types that CorporationSelector loads into the inherited adapter. A tap
 * replaces the content frame with a BenefitClaimFragment for the tapped item.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;

/**
 * The benefit claim types (loaded by CorporationSelector) in the expense types' list; a tap opens
 * that type's claim form.
 */
public class BenefitTypeListFragment extends ItemListFragment {

    public BenefitTypeListFragment(String title) {
        super(title);
    }

    /**
     * Used when Android re-creates the fragment.
     */
    public BenefitTypeListFragment() {
    }

    public static BenefitTypeListFragment newInstance(String title) {
        return new BenefitTypeListFragment(title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.employee_list_fragment, container, false);
        setupRecyclerView(v);
        // Created after setupRecyclerView, receives this fragment and is not stored in a field
        // here.
        new CorporationSelector(this);
        return v;
    }

    /**
     * The position indexes adapter.getItems(), and the tapped Employee becomes the claim form's
     * type.
     */
    @Override
    public void onItemClick(int position) {
        ((BaseActivity) requireActivity()).replaceFragment(R.id.content_frame, BenefitClaimFragment.newInstance(adapter.getItems().get(position)));
    }
}
