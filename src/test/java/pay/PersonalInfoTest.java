/*
 * Tests the personal info screen opened for "E1001". One test edits the mobile number and saves,
 * and the other opens the bank section, picks another bank through the dropdown listeners and
 * saves. The open helper logs in, shows the screen and waits for the details adapter's items. The
 * edit button turns edit mode on, and a second press saves and shows an AlertDialog.
 */
package pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.norvenex.norvenexHRIS.AppTestSupport;
import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;

import unnamed.BankField;
import unnamed.PersonalInfoFragment;

/** Personal info shown from FetchEmpPersonalInfo; a bank picked and saved. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    @Before
    public void server() {
        AppTestSupport.freshServer();
    }

    PersonalInfoFragment open() {
        HomeActivity home = AppTestSupport.loginToHome();
        PersonalInfoFragment screen = (PersonalInfoFragment) PersonalInfoFragment.newInstance("E1001");
        home.replaceFragment(R.id.content_frame, screen);
        // detailsAdapter is null until the screen builds it, and getItems() is null until data
        // arrives, so both are checked.
        AppTestSupport.idleUntil(() -> screen.detailsAdapter != null && screen.detailsAdapter.getItems() != null);
        return screen;
    }

    @Test
    public void personalFieldsAndSave() {
        PersonalInfoFragment screen = open();
        // There are five personal fields, and index 3 is the mobile number, whose label ends in an
        // asterisk.
        assertEquals(5, screen.detailsAdapter.getItems().size());
        assertEquals("9000000001", screen.detailsAdapter.getItems().get(3).value);
        assertEquals("Mobile No *", screen.detailsAdapter.getItems().get(3).label);

        // The first press enters edit mode, and the second press submits.
        screen.editButton.performClick();
        assertTrue(screen.editing);
        screen.detailsAdapter.getItems().get(3).value = "9000000002";
        screen.editButton.performClick();
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // By the time the confirmation appears, edit mode has already ended.
        assertTrue(!screen.editing);
    }

    @Test
    public void pickBanksThenSave() {
        PersonalInfoFragment screen = open();
        LinearLayout sections = screen.rootView.findViewById(R.id.containerLayout);
        // There are two sections, and tapping child 1, the bank section, fills bankAdapter.
        assertEquals(2, sections.getChildCount());
        sections.getChildAt(1).performClick();
        assertEquals("Harbour Bank", screen.bankAdapter.getSalInfo().name);
        // Six bank fields belong to the salary bank named in the response.
        assertEquals(6, screen.bankAdapter.getItems().size());

        screen.editButton.performClick();
        // Picking entry 1 in both the name list and the code list sets bankName and bankCode, and
        // remBankCode follows the bank name.
        screen.bankNameListener.onSelected(1);
        screen.bankCodeListener.onSelected(1);
        assertEquals("City Bank", value(screen, "bankName"));
        assertEquals("CB02", value(screen, "bankCode"));
        assertEquals("City Bank", value(screen, "remBankCode"));
        screen.editButton.performClick();
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        // Only the presence of the positive button is checked; it is not pressed.
        assertNotNull(((AlertDialog) done).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * A linear search by key that returns null when no field matches, so a missing key fails the
     * equals assertion instead of throwing.
     */
    static String value(PersonalInfoFragment screen, String key) {
        for (BankField f : screen.bankAdapter.getItems()) if (f.key.equals(key)) return f.value;
        return null;
    }
}
