/*
 * Drives the apply-leave screen under Robolectric against the stub server, from a logged-in home
 * screen through to a pending application. AppTestSupport.freshServer() runs before each test. The
 * test waits for the screen's asynchronous loads, fills both dates through pickDate and chooses a
 * duration type. It then checks that submitting is refused until the mandatory remarks are typed.
 * After a successful submit it reads the stub server's latest record for the employee to confirm
 * what was stored, then checks the camera hand-off.
 */
package leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norvenex.norvenexHRIS.AppTestSupport;
import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;
import com.norvenex.norvenexHRIS.presentation.ui.fragments.DatePickerFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServerHolder;
import unnamed.ApplyLeaveFragment;

@RunWith(RobolectricTestRunner.class)
public class ApplyLeaveTest {

    @Before
    public void server() {
        AppTestSupport.freshServer();
    }

    /** Picks a date through the screen's DatePickerFragment: tap the field, set the dialog, press OK. */
    static void pickDate(HomeActivity home, TextView field, Calendar day) {
        field.performClick();
        // The picker is shown through the platform fragment manager, so its transaction must run
        // before findFragmentByTag can return it.
        home.getFragmentManager().executePendingTransactions();
        DatePickerFragment picker = (DatePickerFragment) home.getFragmentManager().findFragmentByTag("Date Picker");
        DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
        // Calendar.MONTH is zero-based, as DatePickerDialog.updateDate also expects, so the month
        // passes through unchanged.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the dialog to close and then running pending transactions again lets the
        // picked date reach the field before the caller reads it.
        AppTestSupport.idleUntil(() -> !dialog.isShowing());
        home.getFragmentManager().executePendingTransactions();
    }

    @Test
    public void applyingAnnualLeaveNeedsRemarksAndCreatesAPendingApplication() {
        HomeActivity home = AppTestSupport.loginToHome();
        ApplyLeaveFragment apply = LeaveTestSupport.open(home, (ApplyLeaveFragment) ApplyLeaveFragment.newInstance("Apply Leave", "F0101"));
        // types, officers and the first type's rules arrive; the first type is selected
        AppTestSupport.idleUntil(() -> apply.leaveTypeList.getAdapter() != null && apply.mandatoryFields.containsKey("remarks")
                && apply.approvingOfficerOid != null);
        assertEquals(3, apply.leaveTypeList.getAdapter().getItemCount());
        assertEquals("Annual Leave", apply.selectedLeaveTypeText.getText().toString());
        assertEquals("E2001", apply.approvingOfficerOid);
        assertEquals(home.getString(R.string.txt_approving_officer1) + " Mary Manager", apply.approvingOfficer1Text.getText().toString());
        assertEquals(home.getString(R.string.hint_remarks) + "*", apply.remarksLabel.getText().toString());

        Calendar monday = LeaveTestSupport.futureMonday();
        // Cloned so that adding a day leaves monday unchanged for the start date and the later
        // assertions.
        Calendar tuesday = (Calendar) monday.clone();
        tuesday.add(Calendar.DATE, 1);
        pickDate(home, apply.startDateText, monday);
        pickDate(home, apply.endDateText, tuesday);
        // The pattern both fields are expected to display and the stored record to contain.
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        assertEquals(f.format(monday.getTime()), apply.startDateText.getText().toString());
        assertEquals(f.format(tuesday.getTime()), apply.endDateText.getText().toString());

        // full day: the server counts two working days
        apply.durationTypeText.performClick();
        AlertDialog types = LeaveTestSupport.showing(AlertDialog.class);
        // Item 0 of the duration-type list is the full-day choice; the duration text is filled in
        // asynchronously, hence the wait for 2.
        types.getListView().performItemClick(null, 0, 0);
        AppTestSupport.idleUntil(() -> apply.durationText.getText().toString().equals("2"));

        // the submit item is on the toolbar; without remarks (mandatory for this type) nothing is sent
        assertNotNull(apply.editMenuItem);
        apply.onOptionsItemSelected(apply.editMenuItem);
        assertEquals(home.getString(R.string.txt_mandatory_fields_missing), ShadowToast.getTextOfLatestToast());
        // The employee's latest record still begins with LA103, so the refused submit created no
        // new application.
        assertTrue(StubServerHolder.call("leave", "latest E1001").startsWith("LA103|"));

        ((EditText) apply.remarksEdit).setText("Visiting family");
        apply.onOptionsItemSelected(apply.editMenuItem);
        AlertDialog confirm = LeaveTestSupport.showing(AlertDialog.class);
        AppTestSupport.idleUntil(() -> confirm.findViewById(android.R.id.message) != null);
        String message = ((TextView) confirm.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains("Annual Leave application for 2 day(s)"));
        String stored = StubServerHolder.call("leave", "latest E1001");
        // Everything after the first '|' of the stored record must be the start date, the end date
        // and PEN.
        assertEquals(f.format(monday.getTime()) + "|" + f.format(tuesday.getTime()) + "|PEN", stored.substring(stored.indexOf('|') + 1));
        LeaveTestSupport.negative(confirm);
        // After the confirmation is dismissed with its negative button, the remarks field is
        // expected to be empty again.
        assertEquals("", apply.remarksEdit.getText().toString());

        // the camera is handed the photo file through the app's provider, as another app may not open a file uri
        apply.openCamera();
        // The capture uri must use the content scheme, not file.
        assertEquals("content", apply.captureUri.getScheme());
        apply.loadCapturedImage();
        assertTrue(apply.attachmentFileName.startsWith("IMG_"));
    }
}
