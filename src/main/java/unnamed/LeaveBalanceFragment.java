/*
 * Shows leave balance figures from a list of string maps. The list also travels in the fragment
 * arguments, so a fragment re-created through the no-argument constructor can recover it.
 * onCreateView reads the list back, inflates the layout, binds the text and icon views, then
 * copies the map values into them.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;

public class LeaveBalanceFragment extends BaseFragment {
    public ArrayList<HashMap<String, String>> leaveBalances = new ArrayList<>();

    public TextView leaveTypeView;
    public ImageView leaveIcon;

    public View rootView;
    public TextView balanceView;
    public TextView takenView;
    public TextView entitlementView;
    public TextView earnedView;

    public TextView bf1View;
    public TextView inLieuView;

    public static Fragment newInstance(ArrayList<HashMap<String, String>> leaveBalances) {
        return new LeaveBalanceFragment(leaveBalances);
    }

    /**
     * Also stores the list under the leaveBalances argument key. The framework re-creates
     * fragments with the no-argument constructor, which sets nothing, so the arguments are the
     * copy that survives.
     */
    public LeaveBalanceFragment(ArrayList<HashMap<String, String>> leaveBalances) {
        this.leaveBalances = leaveBalances;
        Bundle args = new Bundle();
        args.putSerializable("leaveBalances", leaveBalances);
        setArguments(args);
    }

    public LeaveBalanceFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // When arguments exist they replace the field. A fragment built with the no-argument
        // constructor and given no arguments keeps the empty list, and populateViews then draws
        // nothing.
        if (getArguments() != null) {
            leaveBalances = (ArrayList<HashMap<String, String>>) getArguments().getSerializable("leaveBalances");
        }
        // Inflated with no parent, so no container applies the root element's layout parameters.
        rootView = layoutInflater.inflate(R.layout.fragment_leave_balance, null);
        bindViews();
        UserSession.init(requireContext());
        populateViews();
        return rootView;
    }

    @Override
    public String getScreenTitle() {
        return getResources().getString(R.string.text_leave_balances);
    }

    public void bindViews() {
        leaveTypeView = (TextView) rootView.findViewById(R.id.leave_type);
        leaveIcon = (ImageView) rootView.findViewById(R.id.leave_icon);

        balanceView = (TextView) rootView.findViewById(R.id.balance);
        takenView = (TextView) rootView.findViewById(R.id.taken);
        entitlementView = (TextView) rootView.findViewById(R.id.entitlement);
        earnedView = (TextView) rootView.findViewById(R.id.earned);
        bf1View = (TextView) rootView.findViewById(R.id.bf1);
        inLieuView = (TextView) rootView.findViewById(R.id.in_lieu);
        TextView firstExtraView = (TextView) rootView.findViewById(2131296626);
        TextView secondExtraView = (TextView) rootView.findViewById(2131297024);
        TextView thirdExtraView = (TextView) rootView.findViewById(2131297213);
    }

    public void populateViews() {
        // Every pass writes to the same views, so after the loop they show the last map in the
        // list. A missing key gives null, which setText shows as empty text.
        for (int i = 0; i < leaveBalances.size(); i++) {
            leaveIcon.setBackgroundResource(
                    AppUtils.getLeaveGroupIcon(leaveBalances.get(i).get("leaveGroup")));
            leaveTypeView.setText(leaveBalances.get(i).get("leaveTypeDesc"));
            balanceView.setText(leaveBalances.get(i).get("balance"));
            entitlementView.setText(leaveBalances.get(i).get("entitlement"));
            bf1View.setText(leaveBalances.get(i).get("bf1"));
            takenView.setText(leaveBalances.get(i).get("taken"));
            earnedView.setText(leaveBalances.get(i).get("earned"));
            inLieuView.setText(leaveBalances.get(i).get("inLieu"));
        }
    }

    @Override
    public boolean allowsBack() {
        return true;
    }
}
