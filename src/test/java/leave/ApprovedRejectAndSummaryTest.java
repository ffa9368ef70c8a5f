/*
 * Covers rejecting already-approved leave and the balance summaries. Rejection is done both from
 * the list row, which removes the row, and from the detail screen. The balance tab of My Leaves
 * shows three summary cards, and tapping the first opens the balance detail. The last test builds
 * a subordinate summary card straight from static LeaveData, with no server involved.
 */
package leave;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norvenex.norvenexHRIS.AppTestSupport;
import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;
import com.norvenex.norvenexHRIS.presentation.ui.fragments.LeaveSummaryList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServerHolder;
import unnamed.ApprovedLeaveRejectFragment;
import java.util.HashMap;

import com.norvenex.norvenexHRIS.presentation.ui.fragments.SubordinateSummaryList;

import unnamed.LeaveBalanceFragment;
import unnamed.LeaveData;
import unnamed.UserSession;
import unnamed.LeaveDetailFragment;
import unnamed.LeaveListFragment;

@RunWith(RobolectricTestRunner.class)
public class ApprovedRejectAndSummaryTest {

    HomeActivity home;

    @Before
    public void login() {
        AppTestSupport.freshServer();
        home = AppTestSupport.loginToHome();
    }

    @Test
    public void rejectingAnApprovedLeaveFromTheListAndFromTheDetail() {
        ApprovedLeaveRejectFragment approved = LeaveTestSupport.open(home,
                (ApprovedLeaveRejectFragment) ApprovedLeaveRejectFragment.newInstance("Reject Approved Leave", "F0104"));
        // The list shows two approved applications; the action icon on a row starts a rejection.
        AppTestSupport.idleUntil(() -> approved.leaveRecyclerView.getChildCount() == 2);
        approved.leaveRecyclerView.getChildAt(0).findViewById(R.id.approve_icon).performClick();
        Dialog remarks = LeaveTestSupport.showing(Dialog.class);
        ((EditText) remarks.findViewById(R.id.approve_remarks_et)).setText("Project deadline");
        remarks.findViewById(R.id.ok_button).performClick();
        AlertDialog result = LeaveTestSupport.showing(AlertDialog.class);
        // Both the server's record and the result dialog's message view are waited for, since the
        // message is read right after.
        AppTestSupport.idleUntil(() -> StubServerHolder.call("leave", "LA300").equals("REJ|Project deadline|2")
                && ((TextView) result.findViewById(android.R.id.message)) != null);
        assertEquals(home.getString(R.string.rejection), ((TextView) result.findViewById(android.R.id.message)).getText().toString());
        LeaveTestSupport.negative(result);
        // After the result dialog closes, LA300 leaves the list and only Sara Tan's application
        // remains at index 0.
        AppTestSupport.idleUntil(() -> approved.leaveRecyclerView.getChildCount() == 1);

        // Tapping the row's upper layout opens the detail rather than the quick reject dialog.
        approved.leaveRecyclerView.getChildAt(0).findViewById(R.id.upper_layout).performClick();
        AppTestSupport.idleUntil(() -> LeaveTestSupport.current(home) instanceof LeaveDetailFragment
                && ((LeaveDetailFragment) LeaveTestSupport.current(home)).employeeNameView.getText().length() > 0);
        LeaveDetailFragment detail = (LeaveDetailFragment) LeaveTestSupport.current(home);
        assertEquals("Sara Tan", detail.employeeNameView.getText().toString());
        detail.rejectIcon.performClick();
        detail.remarksInput.setText("Staff shortage");
        detail.submitButton.performClick();
        AppTestSupport.idleUntil(() -> StubServerHolder.call("leave", "LA301").equals("REJ|Staff shortage|1"));
    }

    @Test
    public void balanceTabShowsTheSummaryAndItsDetail() {
        LeaveListFragment list = LeaveTestSupport.open(home, (LeaveListFragment) LeaveListFragment.newInstance("My Leaves", "F0102"));
        AppTestSupport.idleUntil(() -> list.leaveTypeSpinner.getAdapter() != null && list.statusAdapter != null);
        list.balanceTab.performClick();
        LeaveSummaryList cards = MyLeavesTest.cards(list);
        // Three leave types give three cards once the balance tab is laid out.
        AppTestSupport.idleUntil(() -> cards.getChildCount() == 3);
        // Annual: entitlement 14 + bf 2 + in lieu 1 - taken 3 - applied 2
        assertEquals("Annual Leave", ((TextView) cards.getChildAt(0).findViewById(R.id.lblLeaveItemTitle)).getText().toString());
        assertEquals(home.getString(R.string.balance) + " 12", ((TextView) cards.getChildAt(0).findViewById(R.id.lblLeaveBalance)).getText().toString());
        cards.getChildAt(0).performClick();
        AppTestSupport.idleUntil(() -> LeaveTestSupport.current(home) instanceof LeaveBalanceFragment
                && LeaveTestSupport.current(home).getView() != null);
        LeaveBalanceFragment balance = (LeaveBalanceFragment) LeaveTestSupport.current(home);
        // The detail repeats the card's balance of 12 and shows the taken figure of 3.
        assertEquals("12", balance.balanceView.getText().toString());
        assertEquals("3", balance.takenView.getText().toString());
    }

    @Test
    public void subordinateSummaryCardKeepsEligibilityAndEarnedApart() {
        HashMap<String, String> annual = new HashMap<>();
        annual.put("leaveTypeDesc", "Annual Leave");
        annual.put("balance", "10");
        annual.put("entitlement", "14");
        annual.put("earned", "5");
        annual.put("bf1", "0");
        annual.put("taken", "4");
        annual.put("inLieu", "0");
        annual.put("leaveGroup", "ANNUAL");
        // LeaveData's summaries are static, so they are cleared before the single card is added;
        // otherwise entries left by other code would also be drawn.
        LeaveData.leaveSummaries.clear();
        LeaveData.leaveSummaries.add(annual);
        LeaveData.selectedLeaveType = "All Leaves";
        // The leave_balance filter is set on the session before the cards are built.
        UserSession.getInstance(home).setFilter("leave_balance");
        SubordinateSummaryList cards = new SubordinateSummaryList(home);
        // A lambda returning 1 is passed as the adapter before populateLeaves builds the card
        // views.
        cards.setAdapter(() -> 1);
        cards.populateLeaves();
        // Entitlement 14 is shown as eligibility and earned 5 on its own line, so the two values
        // must not be merged into one field.
        assertEquals("Eligibility 14", ((TextView) cards.getChildAt(0).findViewById(R.id.summary_list_element_eligibility)).getText().toString());
        assertEquals("Earned 5", ((TextView) cards.getChildAt(0).findViewById(R.id.summary_list_element_earned)).getText().toString());
    }
}
