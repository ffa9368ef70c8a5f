/*
 * End-to-end benefit claim test. It picks the Medical type, waits for the form to load the claim
 * and its sections, and fills fields by row position. It checks that a submit without a receipt is
 * refused, then attaches two receipts by copying a generated PNG into the file behind the
 * presenter's photo uri and reporting a camera result. After the claim is submitted it checks the
 * record the server stored, the updated summary, the history row and the PDF built from the
 * receipts.
 */
package claims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvenex.norvenexHRIS.AppTestSupport;
import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.BenefitClaimFragment;
import unnamed.BenefitTypeListFragment;
import unnamed.ClaimListFragment;
import unnamed.DocumentFragment;

/** Benefit claims: types, the form with a receipt, submission, the history and the claim's attachment. */
@RunWith(RobolectricTestRunner.class)
public class BenefitClaimTest {

    @Before
    public void server() {
        AppTestSupport.freshServer();
    }

    /**
     * The wait inside row expects exactly six field rows before the text is typed into the row's
     * ti_box.
     */
    static void type(RecyclerView fields, int position, String text) {
        View row = ClaimsTestSupport.row(fields, 6, position);
        ((EditText) row.findViewById(R.id.ti_box)).setText(text);
    }

    /**
     * Writes a 200 by 100 yellow PNG into the app's external Pictures folder; mkdirs creates the
     * folder when it does not yet exist. PNG is lossless, so the quality argument has no effect.
     */
    static File receipt(HomeActivity home) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.YELLOW);
        File file = new File(home.getExternalFilesDir("Pictures"), "receipt.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void claimWithReceiptIsSubmittedAndItsAttachmentOpens() throws Exception {
        HomeActivity home = AppTestSupport.loginToHome();
        BenefitTypeListFragment types = ClaimsTestSupport.open(home, BenefitTypeListFragment.newInstance("Benefit Claims"));
        // The type list must hold three rows, and the first one is Medical.
        View medical = ClaimsTestSupport.row(types.getView().findViewById(R.id.employee_list), 3, 0);
        assertEquals("Medical", ((TextView) medical.findViewById(R.id.claim_type_name)).getText().toString());
        medical.performClick();
        AppTestSupport.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof BenefitClaimFragment);
        BenefitClaimFragment form = (BenefitClaimFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        AppTestSupport.idleUntil(() -> form.claim != null && form.sections != null);
        // A fresh server gives the full limit with nothing claimed or pending.
        assertEquals("Limit: 1000.00\nClaimed: 0.00\nPending: 0.00\nBalance: 1000.00", form.summaryText.getText().toString());

        RecyclerView fields = form.getView().findViewById(R.id.claim_form_fields);
        type(fields, 0, "01/12/2026");
        type(fields, 1, "CLINIC-42");
        // The stored record below shows that position 1 is the invoice number and position 2 the
        // amount.
        type(fields, 2, "150");
        form.getView().findViewById(R.id.claim_form_submit).performClick();
        // The refusal is checked right after the click, so the receipt check runs before any
        // request is sent.
        assertEquals("Please attach a receipt for claim 1", ShadowToast.getTextOfLatestToast());

        // the camera writes the photo into the file behind the app's FileProvider uri; two receipts
        for (int i = 1; i <= 2; i++) {
            // openCamera sets photoUri; the PNG is copied to the file named by that uri's last
            // segment, standing in for what the camera would write there.
            form.presenter.openCamera(form);
            java.nio.file.Files.copy(receipt(home).toPath(), new File(home.getExternalFilesDir("Pictures"),
                    form.presenter.photoUri.getLastPathSegment()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            form.onActivityResult(4098, android.app.Activity.RESULT_OK, null);
            // The counter grows by one with each result, reading 1 and then 2.
            assertEquals("Attach receipt: " + i, form.attachmentText.getText().toString());
        }
        form.getView().findViewById(R.id.claim_form_submit).performClick();
        // Passing null accepts any AlertDialog that is showing.
        AlertDialog done = ClaimsTestSupport.nextDialog(null, AlertDialog.class);
        assertEquals("Your claim No. 1004 has been submitted", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        JsonObject stored = ClaimsTestSupport.stored("benefit", "claimNo", "1004");
        // The typed "150" is stored with two decimals, and the new claim starts in status "P".
        assertEquals("150.00", stored.get("claimableAmount").getAsString());
        assertEquals("CLINIC-42", stored.get("invoiceNumber").getAsString());
        assertEquals("P", stored.get("status").getAsString());
        AppTestSupport.idleUntil(() -> form.claim != null && "Claimed: 150.00".equals(form.summaryText.getText().toString().split("\n")[1]));

        form.getView().findViewById(R.id.claim_form_history).performClick();
        AppTestSupport.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ClaimListFragment);
        ClaimListFragment history = (ClaimListFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The history list holds two rows, and the new claim is at position 1.
        View claimRow = ClaimsTestSupport.row(history.getView().findViewById(R.id.list), 2, 1);
        assertEquals("1004", ((TextView) claimRow.findViewById(R.id.history_name)).getText().toString());
        claimRow.performClick();
        AppTestSupport.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof DocumentFragment);
        DocumentFragment document = (DocumentFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The file may exist before it is written, so the wait also needs a non-zero length and a
        // closed progress dialog.
        AppTestSupport.idleUntil(() -> document.pdfFile != null && document.pdfFile.length() > 0 && !document.progressDialog.isShowing());
        byte[] head = new byte[4];
        try (java.io.FileInputStream in = new java.io.FileInputStream(document.pdfFile)) {
            in.read(head);
        }
        // ISO-8859-1 maps each byte to one character, so the four header bytes compare exactly
        // against "%PDF".
        assertEquals("%PDF", new String(head, "ISO-8859-1"));
        com.lowagie.text.pdf.PdfReader pdf = new com.lowagie.text.pdf.PdfReader(document.pdfFile.getPath());
        assertEquals(2, pdf.getNumberOfPages());
        // Two pages, one for each receipt, and each page is 200 points wide, the same as the
        // 200-pixel width of the bitmap.
        for (int page = 1; page <= 2; page++) assertEquals(200f, pdf.getPageSize(page).getWidth(), 0f);
        assertTrue(document.pdfFile.getName().endsWith(".pdf"));
    }
}
