/*
 * Inflates one pager page that holds an EOTSummaryList and gives it an item counter. On every call
 * the counter reads the claim status from the UserSession and returns the size of
 * OtClaimsFragment's matching static list. The page count therefore follows whichever status and
 * lists are current at that moment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.fragments.EOTSummaryList;

/**
 * One page of OtClaimsFragment's pager: an EOTSummaryList showing the rows of the status chosen
 * in the session (OtClaimsFragment's static lists).
 */
public class OtClaimListFragment extends Fragment {

    public static OtClaimListFragment newInstance() {
        return new OtClaimListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ot_claim_list, container, false);
        EOTSummaryList listView = (EOTSummaryList) rootView.findViewById(R.id.eot_summary_list);
        // Declared final so the anonymous counter can read the session on each getCount call.
        final UserSession session = UserSession.getInstance(requireActivity());
        listView.setAdapter(new EOTSummaryList.ItemCounter() {
            @Override
            public int getCount() {
                String status = session.getClaimStatus();
                // Matching ignores case, so "pending" or "PENDING" picks pendingClaims. Any status
                // not listed here falls through to summaryList.
                if (status.equalsIgnoreCase("Pending")) return OtClaimsFragment.pendingClaims.size();
                if (status.equalsIgnoreCase("Cancelled")) return OtClaimsFragment.cancelledClaims.size();
                if (status.equalsIgnoreCase("Rejected")) return OtClaimsFragment.rejectedClaims.size();
                if (status.equalsIgnoreCase("Approved")) return OtClaimsFragment.approvedClaims.size();
                if (status.equalsIgnoreCase("Processed")) return OtClaimsFragment.processedClaims.size();
                return OtClaimsFragment.summaryList.size();
            }
        });
        return rootView;
    }
}
