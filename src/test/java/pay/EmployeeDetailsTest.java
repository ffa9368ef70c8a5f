/*
 * Exercises the employee details screen titled "Profile". The open helper shows it and waits for
 * the adapter's items. editMobileAndSave changes the item at index 3, confirms through an alert
 * and waits for the reloaded value. The bank test shows that editing the third group depends on
 * the moduleSchedules dates stored in the session.
 */
package pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

import unnamed.EmployeeDetailsFragment;
import unnamed.UserSession;

/** Employee details from GetEmpDet; a saved change comes back on reload; module dates gate editing. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeDetailsTest {

    @Before
    public void server() {
        AppTestSupport.freshServer();
    }

    /**
     * Shared by both tests, it returns only once empAdapter has items, so callers may index into
     * getItems() straight away.
     */
    EmployeeDetailsFragment open(HomeActivity home) {
        EmployeeDetailsFragment screen = (EmployeeDetailsFragment) EmployeeDetailsFragment.newInstance("Profile");
        home.replaceFragment(R.id.content_frame, screen);
        AppTestSupport.idleUntil(() -> screen.empAdapter != null && screen.empAdapter.getItems() != null);
        return screen;
    }

    @Test
    public void editMobileAndSave() {
        EmployeeDetailsFragment screen = open(AppTestSupport.loginToHome());
        LinearLayout groups = screen.rootView.findViewById(R.id.lytProfileAttrs);
        // The profile layout holds three attribute groups, and index 2 is the one the bank test
        // taps.
        assertEquals(3, groups.getChildCount());
        // Index 3 of the flat item list holds the mobile number.
        assertEquals("9000000001", screen.empAdapter.getItems().get(3).value);

        // The first click turns on edit mode so the value can change, and the second click below
        // saves.
        screen.saveButton.performClick();
        screen.empAdapter.getItems().get(3).value = "9000000002";
        screen.saveButton.performClick();
        // Saving asks for confirmation in an AlertDialog, and its positive button sends the
        // change.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The test passes only when the list reloads with the new number, which shows the change
        // came back from the server rather than staying in the local item.
        AppTestSupport.idleUntil(() -> screen.empAdapter.getItems() != null && "9000000002".equals(screen.empAdapter.getItems().get(3).value));
    }

    @Test
    public void bankEditingOnlyWhileTheModuleIsOpen() {
        HomeActivity home = AppTestSupport.loginToHome();
        EmployeeDetailsFragment screen = open(home);
        LinearLayout groups = screen.rootView.findViewById(R.id.lytProfileAttrs);
        groups.getChildAt(2).performClick();
        screen.saveButton.performClick();
        // With the default schedules, the third group can be edited.
        assertTrue(screen.editing);

        // The only schedule window ends on 31/12/2000, so it lies in the past and the module is
        // closed.
        UserSession.getInstance(home).put("moduleSchedules",
                "[{\"moduleId\":\"SCH_ID_2_1\",\"effFrmDate\":\"01/01/2000\",\"effToDate\":\"31/12/2000\"}]");
        // A fresh screen is opened so that the new schedule is already in the session when it
        // loads.
        EmployeeDetailsFragment closed = open(home);
        ((LinearLayout) closed.rootView.findViewById(R.id.lytProfileAttrs)).getChildAt(2).performClick();
        closed.saveButton.performClick();
        // The same clicks now leave editing off.
        assertFalse(closed.editing);
    }
}
