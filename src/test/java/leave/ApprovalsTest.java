/*
 * Exercises the leave-approval list and its detail screen against the stub server. Setup logs in,
 * opens the pending list and waits for exactly two rows; every test relies on that by row index.
 * Approving from a row and rejecting from the detail both go through a remarks step. The outcome
 * is read back from the stub server's record for the application, whose text begins with the
 * status code and the remarks. One test leaves the detail before the server answers and checks
 * that the late answer does not change the current screen.
 */
package leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.norvenexHRIS.AppTestSupport;
import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServerHolder;
import unnamed.LeaveApprovalFragment;
import unnamed.PendingLeaveFragment;

@RunWith(RobolectricTestRunner.class)
public class ApprovalsTest {

    HomeActivity home;
    PendingLeaveFragment pending;

    @Before
    public void openPending() {
        AppTestSupport.freshServer();
        home = AppTestSupport.loginToHome();
        pending = LeaveTestSupport.open(home, (PendingLeaveFragment) PendingLeaveFragment.newInstance("Leave Approvals", "F0103"));
        // Row views exist only after the adapter is set and layout has run, so the wait checks
        // both before any test indexes into the children.
        AppTestSupport.idleUntil(() -> pending.recyclerView.getAdapter() != null && pending.recyclerView.getChildCount() == 2);
    }

    /**
     * The index is a child view position in the laid-out list, not an adapter position.
     */
    static String rowName(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.employee_name)).getText().toString();
    }

    /** Opens the detail of a listed row and waits until it has loaded. */
    LeaveApprovalFragment openDetail(int row) {
        pending.recyclerView.getChildAt(row).findViewById(R.id.rowLayout).performClick();
        // The detail counts as loaded only once its name view has text, so callers can read its
        // other fields straight away.
        AppTestSupport.idleUntil(() -> LeaveTestSupport.current(home) instanceof LeaveApprovalFragment
                && ((LeaveApprovalFragment) LeaveTestSupport.current(home)).empNameView.getText().length() > 0);
        return (LeaveApprovalFragment) LeaveTestSupport.current(home);
    }

    @Test
    public void approvingFromTheListRemovesTheRow() {
        assertEquals("Alan Lee", rowName(pending.recyclerView, 0));
        assertEquals("Sara Tan", rowName(pending.recyclerView, 1));
        pending.recyclerView.getChildAt(0).findViewById(R.id.approve_button).performClick();
        Dialog remarks = LeaveTestSupport.showing(Dialog.class);
        ((EditText) remarks.findViewById(R.id.remarks_edittext)).setText("Fine");
        remarks.findViewById(R.id.confirm_btn).performClick();
        AlertDialog result = LeaveTestSupport.showing(AlertDialog.class);
        // The record is polled until the server has stored the approval with the remarks typed in
        // the dialog.
        AppTestSupport.idleUntil(() -> StubServerHolder.call("leave", "LA200").equals("APP|Fine|2"));
        LeaveTestSupport.negative(result);
        // Once the result dialog is dismissed the list is expected to drop the approved row,
        // leaving Sara Tan at index 0.
        AppTestSupport.idleUntil(() -> pending.recyclerView.getChildCount() == 1);
        assertEquals("Sara Tan", rowName(pending.recyclerView, 0));
    }

    @Test
    public void rejectingFromTheDetailSendsTheTypedRemarks() {
        LeaveApprovalFragment detail = openDetail(1);
        assertEquals("Sara Tan", detail.empNameView.getText().toString());
        assertEquals("Medical Leave", detail.leaveTypeView.getText().toString());
        assertEquals(home.getString(R.string.label_rep_manager) + " John Doe", detail.approver1View.getText().toString());
        assertEquals("F1", detail.fileOid);

        detail.rejectIcon.performClick();
        // empty remarks are refused
        detail.submitButton.performClick();
        assertEquals(home.getString(R.string.enter_remarks), ShadowToast.getTextOfLatestToast());
        // The record is still PEN with empty remarks, showing the empty submit sent nothing.
        assertEquals("PEN||1", StubServerHolder.call("leave", "LA201"));

        detail.remarksInput.setText("Certificate missing");
        detail.submitButton.performClick();
        AlertDialog result = LeaveTestSupport.showing(AlertDialog.class);
        AppTestSupport.idleUntil(() -> StubServerHolder.call("leave", "LA201").equals("REJ|Certificate missing|1"));
        // The result dialog is still open after the rejection has been stored.
        assertTrue(result.isShowing());
    }

    @Test
    public void anAnswerAfterLeavingTheDetailIsDropped() {
        LeaveApprovalFragment detail = openDetail(1);
        detail.rejectIcon.performClick();
        detail.remarksInput.setText("Certificate missing");
        detail.submitButton.performClick();
        // Popping at once, before the stub server's answer has been handled, leaves the detail's
        // request outstanding.
        home.getSupportFragmentManager().popBackStackImmediate();
        AppTestSupport.idleUntil(() -> StubServerHolder.call("leave", "LA201").equals("REJ|Certificate missing|1"));
        // The extra settle gives the late response time to arrive; the pending list must still be
        // the current screen afterwards.
        AppTestSupport.settle(500);
        assertTrue(LeaveTestSupport.current(home) instanceof PendingLeaveFragment);
    }

    @Test
    public void aSearchHitKeepsItsAttachment() {
        // Submitting the query straight through the listener narrows the list to the single
        // matching row.
        pending.queryListener.onQueryTextSubmit("sara");
        AppTestSupport.idleUntil(() -> pending.recyclerView.getChildCount() == 1);
        pending.recyclerView.getChildAt(0).findViewById(R.id.rowLayout).performClick();
        AppTestSupport.idleUntil(() -> LeaveTestSupport.current(home) instanceof LeaveApprovalFragment);
        // The filtered row opens with the same attachment id, F1, as the unfiltered row in the
        // reject test.
        assertEquals("F1", ((LeaveApprovalFragment) LeaveTestSupport.current(home)).fileOid);
    }
}
