/*
 * Exercises the claim approval screens against the server reset before each test. One test rejects
 * a claim from its list row with typed remarks, then checks the result dialog and the stored
 * status and remarks. It then approves the rest through the select-all checkbox and switches the
 * filter spinner to its first entry. The other test opens a claim's detail from its row, checks
 * the shown fields and the download menu item, approves the claim with remarks and returns to the
 * list to verify what was stored. It then saves and restores the activity state. Opening screens,
 * reaching rows, following dialogs and reading stored records all go through ClaimsTestSupport.
 */
package claims;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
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

import unnamed.ClaimApprovalFragment;
import unnamed.ClaimApprovalFragment2;

/** Claim approvals: subordinates' claims by filter, reject one with remarks, approve all, and the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class ClaimApprovalTest {

    @Before
    public void server() {
        AppTestSupport.freshServer();
    }

    @Test
    public void rejectOneThenApproveTheRest() {
        HomeActivity home = AppTestSupport.loginToHome();
        ClaimApprovalFragment screen = ClaimsTestSupport.open(home, (ClaimApprovalFragment) ClaimApprovalFragment.newInstance("Claims Approval", ""));
        RecyclerView list = screen.getView().findViewById(R.id.claims_recycler_view);
        View row = ClaimsTestSupport.row(list, 2, 0);
        assertEquals("Mary Tan", ((TextView) row.findViewById(R.id.name_text)).getText().toString());
        assertEquals("Date Of Receipt 03/11/2026", ((TextView) row.findViewById(R.id.claim_found_on_text)).getText().toString());

        row.findViewById(R.id.reject_button).performClick();
        // This first nextDialog call passes null; each later call passes the dialog seen just
        // before it.
        Dialog remarks = ClaimsTestSupport.nextDialog(null, Dialog.class);
        ((EditText) remarks.findViewById(R.id.costcenter_search_edit_text)).setText("No receipt");
        remarks.findViewById(R.id.remarks_button).performClick();
        AlertDialog result = ClaimsTestSupport.nextDialog(remarks, AlertDialog.class);
        assertEquals("Claim No. 1001 has been rejected", ((TextView) result.findViewById(android.R.id.message)).getText().toString());
        // The negative button closes the result dialog before the list is read again.
        result.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ClaimsTestSupport.row(list, 1, 0);
        // BC1 is read straight from the server, so the rejection and its remarks are checked where
        // they were stored, not only on screen.
        assertEquals("R", ClaimsTestSupport.stored("benefit", "claimOid", "BC1").get("status").getAsString());
        assertEquals("No receipt", ClaimsTestSupport.stored("benefit", "claimOid", "BC1").get("remarks").getAsString());

        ((CheckBox) screen.getView().findViewById(R.id.select_all_checkbox)).setChecked(true);
        // Checking select-all brings up a confirmation. Confirming it approves the remaining
        // claims, and the wait holds until BC2 is stored as A and the list is empty, because
        // neither happens at once.
        AlertDialog confirm = ClaimsTestSupport.nextDialog(result, AlertDialog.class);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil(() -> "A".equals(ClaimsTestSupport.stored("benefit", "claimOid", "BC2").get("status").getAsString())
                && list.getAdapter().getItemCount() == 0);

        ((Spinner) screen.getView().findViewById(R.id.claim_filter_spinner)).setSelection(0);
        // After the filter spinner is set to position 0, this row lookup is the last check the
        // test makes.
        ClaimsTestSupport.row(list, 3, 0);
    }

    @Test
    public void detailShowsTheClaimAndApprovesWithTheTypedRemarks() {
        HomeActivity home = AppTestSupport.loginToHome();
        ClaimApprovalFragment screen = ClaimsTestSupport.open(home, (ClaimApprovalFragment) ClaimApprovalFragment.newInstance("Claims Approval", ""));
        RecyclerView list = screen.getView().findViewById(R.id.claims_recycler_view);
        ClaimsTestSupport.row(list, 2, 0).findViewById(R.id.main_item_layout).performClick();
        AppTestSupport.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ClaimApprovalFragment2);
        ClaimApprovalFragment2 detail = (ClaimApprovalFragment2) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // claimNoText is null until the detail view exists, so the wait checks for null before
        // comparing. contentEquals compares the CharSequence without converting it to a String.
        AppTestSupport.idleUntil(() -> detail.claimNoText != null && "1001".contentEquals(detail.claimNoText.getText()));
        assertEquals("Medical", detail.descriptionText.getText().toString());
        assertEquals("100.00", detail.claimableAmountText.getText().toString());
        // A null menu item fails the wait just as a hidden one does, so the test waits until the
        // item exists and is visible.
        AppTestSupport.idleUntil(() -> detail.downloadMenuItem != null && detail.downloadMenuItem.isVisible());

        // Approve is chosen first, then the remarks are typed and submitted, so the stored remarks
        // checked below are the typed ones.
        detail.approveButton.performClick();
        detail.remarksInput.setText("Looks fine");
        detail.submitButton.performClick();
        AlertDialog result = ClaimsTestSupport.nextDialog(null, AlertDialog.class);
        assertEquals("Claim No. 1001 has been approved", ((TextView) result.findViewById(android.R.id.message)).getText().toString());
        result.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // The stored record for BC1 is read only after the screen is back on
        // ClaimApprovalFragment.
        AppTestSupport.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ClaimApprovalFragment);
        assertEquals("A", ClaimsTestSupport.stored("benefit", "claimOid", "BC1").get("status").getAsString());
        assertEquals("Looks fine", ClaimsTestSupport.stored("benefit", "claimOid", "BC1").get("remarks").getAsString());

        // a restart restores the list screen with the heading it hands on to the detail
        android.os.Bundle state = new android.os.Bundle();
        // The state is saved into a Bundle and a new HomeActivity is built from it with the same
        // intent. This recreates the fragment in the content frame from saved state, so
        // restored.heading shows whether the heading was kept.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(home, state);
        HomeActivity again = org.robolectric.Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup(state).get();
        ClaimApprovalFragment restored = (ClaimApprovalFragment) again.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertEquals("Claims Approval", restored.heading);
    }
}
