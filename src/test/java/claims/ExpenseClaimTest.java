/*
 * Covers the expense claim screens against the server reset before each test. The first test opens
 * the claim type list, picks the row named Meals and checks the form's employee code. The second
 * opens the Travel form through formScreen and fills its last section with fill to walk
 * validateInput through its refusals. It then saves a draft and reloads it, opens the history
 * screen and queues a certificate download to check the destination folder. The third feeds a
 * history reply straight to ClaimHistoryParser and checks the group headers and claim rows it
 * builds.
 */
package claims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.norvenexHRIS.AppTestSupport;
import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import unnamed.CertificateFragment;
import unnamed.ClaimFormFragment;
import unnamed.ClaimHistoryParser;
import unnamed.ClaimSubmitPresenter;
import unnamed.FormField;
import unnamed.ItemListFragment;
import unnamed.ItemListResult;

/** Expense claims: the claim types, the claim form, its checks and drafts, and the history rows. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseClaimTest {

    @Before
    public void server() {
        AppTestSupport.freshServer();
    }

    @Test
    public void claimTypesComeFromTheServerAndOpenTheirForm() {
        HomeActivity home = AppTestSupport.loginToHome();
        ItemListFragment types = ClaimsTestSupport.open(home, ItemListFragment.newInstance("Expense Claims"));
        RecyclerView list = types.getView().findViewById(R.id.employee_list);
        View row = ClaimsTestSupport.row(list, 2, 1);
        assertEquals("Meals", ((TextView) row.findViewById(R.id.claim_type_name)).getText().toString());
        row.performClick();
        AppTestSupport.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ClaimFormFragment);
        ClaimFormFragment form = (ClaimFormFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The form is ready once the presenter exists and its loading dialog is no longer showing;
        // the assertion after this wait depends on it.
        AppTestSupport.idleUntil(() -> form.presenter != null && !form.presenter.loadingDialog.isShowing());
        // The form exposes the chosen claim type through getEmployee(), which carries G20 for the
        // Meals row.
        assertEquals("G20", form.getEmployee().genericCodeOid);
    }

    /** The Travel form as the stand-in sends it (balance 380), with one empty section. */
    static ClaimFormFragment formScreen(HomeActivity home) {
        ItemListFragment types = ClaimsTestSupport.open(home, ItemListFragment.newInstance("Expense Claims"));
        ClaimsTestSupport.row(types.getView().findViewById(R.id.employee_list), 2, 0).performClick();
        AppTestSupport.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ClaimFormFragment);
        ClaimFormFragment form = (ClaimFormFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // As in the test above, the form counts as loaded once the presenter's loading dialog is
        // gone.
        AppTestSupport.idleUntil(() -> form.presenter != null && !form.presenter.loadingDialog.isShowing());
        return form;
    }

    static void fill(ClaimSubmitPresenter presenter, String amount) {
        // Fills only the last section's first three fields, in the order date, reference and
        // amount; the values are strings, as the form holds them. A section with fewer than three
        // fields would throw IndexOutOfBoundsException.
        List<FormField> fields = presenter.sections.get(presenter.sections.size() - 1).fields;
        fields.get(0).value = "01/12/2026";
        fields.get(1).value = "INV-9";
        fields.get(2).value = amount;
    }

    @Test
    public void formChecksAmountsAgainstTheBalanceAndKeepsDrafts() {
        HomeActivity home = AppTestSupport.loginToHome();
        ClaimFormFragment form = formScreen(home);
        // With a limit of 500.00, 120.00 claimed and nothing pending, the balance shown is 380.00,
        // and the amount checks below are measured against it.
        assertEquals("Limit: 500.00\nClaimed: 120.00\nPending: 0.00\nBalance: 380.00", form.summaryText.getText().toString());
        ClaimSubmitPresenter presenter = form.presenter;

        // validateInput is walked through each refusal in turn: empty mandatory fields, an amount
        // of 0, then 400, which is over the 380.00 balance.
        assertFalse(presenter.validateInput("N"));
        assertEquals("Please fill in every mandatory field", ShadowToast.getTextOfLatestToast());
        fill(presenter, "0");
        assertFalse(presenter.validateInput("N"));
        assertEquals("The claimable amount cannot be 0", ShadowToast.getTextOfLatestToast());
        fill(presenter, "400");
        assertFalse(presenter.validateInput("N"));
        assertEquals("The claim is over the balance", ShadowToast.getTextOfLatestToast());
        fill(presenter, "80");
        // With 80 the amount fits the balance. Passing y still demands a receipt for claim 1,
        // while N lets the same input pass, so the argument decides whether a receipt is required.
        assertFalse(presenter.validateInput("y"));
        assertEquals("Please attach a receipt for claim 1", ShadowToast.getTextOfLatestToast());
        assertTrue(presenter.validateInput("N"));

        // After the draft is saved, clearing sections and calling handleForm rebuilds the form
        // from that draft. A single section comes back with the amount 80 and the reference INV-9
        // still filled in.
        presenter.saveAndNotify("N");
        assertEquals("The claim has been saved as a draft", ShadowToast.getTextOfLatestToast());
        presenter.sections.clear();
        presenter.handleForm();
        assertEquals(1, presenter.sections.size());
        assertEquals("80", presenter.sections.get(0).fields.get(2).value);
        assertEquals("INV-9", presenter.sections.get(0).fields.get(1).value);

        form.getView().findViewById(R.id.claim_form_history).performClick();
        AppTestSupport.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof CertificateFragment);
        CertificateFragment history = (CertificateFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // certificates stays null until the history list has arrived, so the screen is read only
        // after this wait.
        AppTestSupport.idleUntil(() -> history.certificates != null);
        // The history screen's host carries the Travel type's genericCodeOid, G10, where the Meals
        // form above carried G20.
        assertEquals("G10", history.host.genericCodeOid);

        // a row's certificate goes to Downloads: the download manager refuses the storage root
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // onItemAction on the last certificate queues a download. The assertion compares only the
        // parent folder of the first queued request's destination, so the file name does not
        // matter.
        history.onItemAction(history.certificates.size() - 1);
        DownloadManager dm = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath(),
                new File(shadowOf(shadowOf(dm).getRequest(0)).getDestination().getPath()).getParent());
    }

    @Test
    public void historyRowsCarryTheReferenceAndTheCertificateFile() {
        HomeActivity home = AppTestSupport.loginToHome();
        // The reply holds one pending and one other claim. The parser yields four items, a title
        // row before each group's claims, so items 0 and 2 are headers. Item 1 is EXP-0002, with
        // its binaryFileOid F7 in remarks.
        ItemListResult history = (ItemListResult) new ClaimHistoryParser(home).parse("{\"historyRecords\":{\"pendingClaimVector\":["
                + "{\"claimRefNo\":\"EXP-0002\",\"claimableAmount\":\"80.00\",\"binaryFileOid\":\"F7\",\"claimStatus\":\"Pending\"}],"
                + "\"otherClaimVector\":[{\"claimRefNo\":\"EXP-0001\",\"claimableAmount\":\"120.00\",\"binaryFileOid\":\"F1\",\"claimStatus\":\"Approved\"}]}}");
        assertEquals(4, history.items.size());
        assertEquals("Pending Claims", history.items.get(0).title);
        assertEquals("EXP-0002", history.items.get(1).name);
        assertEquals("F7", history.items.get(1).remarks);
        assertEquals("Other Claims", history.items.get(2).title);
    }
}
