/*
 * Drives the approver's overtime-claim screen from start to finish against a freshly reset server
 * and checks what the server ends up storing. Each test logs in and opens the approval list. It
 * then acts on one claim, either from its list row or from the detail screen that the row opens,
 * and answers the result dialog. Finally it reads the stored claim record to confirm its status
 * and approver remarks. The list and detail screens fill from server answers, so every step that
 * follows a request waits on the main looper before reading views.
 */
package claims;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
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

import unnamed.ClaimDetailFragmentFactory;
import unnamed.OvertimeClaimFragment;

/** eOT approvals: the approver's pending list, approving one with a reason, and rejecting from the detail. */
@RunWith(RobolectricTestRunner.class)
public class EotApprovalTest {

    /**
     * Runs before every test, so each test starts from the seed data with the previous test's app
     * singletons and dialogs dropped.
     */
    @Before
    public void server() {
        AppTestSupport.freshServer();
    }

    @Test
    public void approveFromTheListStoresTheDecisionAndReloads() {
        HomeActivity home = AppTestSupport.loginToHome();
        OvertimeClaimFragment screen = ClaimsTestSupport.open(home, (OvertimeClaimFragment) OvertimeClaimFragment.newInstance("eOT Approval", ""));
        RecyclerView list = screen.getView().findViewById(R.id.recyclerList);
        // Row 0 of the list, awaited with two rows, is the first pending claim; its stored record
        // is looked up below under claimOid OT1.
        android.view.View row = ClaimsTestSupport.row(list, 2, 0);
        assertEquals("Employee: Mary Tan", ((TextView) row.findViewById(R.id.noNameText)).getText().toString());
        assertEquals("Claim No.: OT-0001", ((TextView) row.findViewById(R.id.otNumberText)).getText().toString());

        // Approving first opens a reason dialog, and the decision goes out only when that dialog's
        // submit button is pressed.
        row.findViewById(R.id.icon_approve).performClick();
        // The first argument names a dialog already seen: null here, and the reason dialog when
        // looking for the result dialog that follows.
        Dialog reason = ClaimsTestSupport.nextDialog(null, Dialog.class);
        ((EditText) reason.findViewById(R.id.editTextReason)).setText("Agreed with the manager");
        reason.findViewById(R.id.buttonSubmit).performClick();
        AlertDialog result = ClaimsTestSupport.nextDialog(reason, AlertDialog.class);
        // Closing the result dialog with its negative button comes before the list reload that the
        // next line reads.
        result.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // With one claim decided, the list is read again with 1 where the first read passed 2.
        ClaimsTestSupport.row(list, 1, 0);
        // The server record now carries the approved status code, and the typed reason is stored
        // as aoRemarks.
        assertEquals("APP", ClaimsTestSupport.stored("eot", "claimOid", "OT1").get("status").getAsString());
        assertEquals("Agreed with the manager", ClaimsTestSupport.stored("eot", "claimOid", "OT1").get("aoRemarks").getAsString());
    }

    @Test
    public void rejectFromTheDetailSendsTheTypedRemarks() {
        HomeActivity home = AppTestSupport.loginToHome();
        OvertimeClaimFragment screen = ClaimsTestSupport.open(home, (OvertimeClaimFragment) OvertimeClaimFragment.newInstance("eOT Approval", ""));
        RecyclerView list = screen.getView().findViewById(R.id.recyclerList);
        // Tapping the row's main layout, rather than an icon, opens the detail screen for the
        // second pending claim in content_frame.
        ClaimsTestSupport.row(list, 2, 1).findViewById(R.id.linearLayoutMainLayout).performClick();
        // The fragment swap is asynchronous, so the test polls the frame for the detail class and
        // then waits for its view before reading fields.
        AppTestSupport.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ClaimDetailFragmentFactory);
        ClaimDetailFragmentFactory detail = (ClaimDetailFragmentFactory) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        AppTestSupport.idleUntil(() -> detail.getView() != null);
        // The detail fields come from the server's claim, with the allowance shown as a currency
        // code followed by two decimals.
        assertEquals("OT No.: OT-0002", detail.otNoView.getText().toString());
        assertEquals("SGD 90.00", detail.allowanceView.getText().toString());

        // Reject only brings up the remarks input; the request goes out when submit is tapped
        // after remarks are typed.
        detail.rejectButton.performClick();
        detail.remarksInput.setText("Not pre-approved");
        detail.submitView.performClick();
        AlertDialog result = ClaimsTestSupport.nextDialog(null, AlertDialog.class);
        // Confirming the result dialog leads back to the approval list, which is awaited before
        // the record keyed OT2 is checked.
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AppTestSupport.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof OvertimeClaimFragment);
        assertEquals("REJ", ClaimsTestSupport.stored("eot", "claimOid", "OT2").get("status").getAsString());
        assertEquals("Not pre-approved", ClaimsTestSupport.stored("eot", "claimOid", "OT2").get("aoRemarks").getAsString());
    }
}
