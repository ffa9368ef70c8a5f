/*
 * Fills the overtime claim application screen through its own listeners and dialogs and checks the
 * record the server stores. The claim types load first. Picking a type loads the occasions and the
 * approver. Dates, in and out times and an occasion then bring the duration back from the server.
 * The claim can be submitted only once the options menu item exists. A second test shows the
 * screen refusing an out time earlier than the in time.
 */
package claims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.norvenex.norvenexHRIS.AppTestSupport;
import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.EotClaimFragment;

/** Applying for an eOT claim: month, dates, 24-hour times, occasion, the server's duration, submit. */
@RunWith(RobolectricTestRunner.class)
public class EotClaimTest {

    @Before
    public void server() {
        AppTestSupport.freshServer();
    }

    /**
     * Sends the same item click a tap would, using the view the adapter makes for that position,
     * and passes the position as both position and id.
     */
    static void pick(AlertDialog dialog, int position) {
        ListView items = dialog.getListView();
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
    }

    @Test
    public void eveningClaimIsSentInTwentyFourHourTime() {
        HomeActivity home = AppTestSupport.loginToHome();
        EotClaimFragment screen = ClaimsTestSupport.open(home, (EotClaimFragment) EotClaimFragment.newInstance("Apply eOT", ""));
        // Three claim types are expected once the server answers, and entry 1 is the month chosen
        // below.
        AppTestSupport.idleUntil(() -> screen.claimTypeCodes.size() == 3);
        assertEquals("November,2026", screen.claimTypeDescriptions.get(1));

        // Tapping the type field opens a list dialog, and position 1 picks the month checked
        // above.
        screen.claimTypeView.performClick();
        pick(ClaimsTestSupport.nextDialog(null, AlertDialog.class), 1);
        // Choosing a type starts further loads, so the occasions and the approver name are waited
        // for before they are used.
        AppTestSupport.idleUntil(() -> screen.occasionList.size() == 2);
        assertEquals("Approver 1: John Doe", screen.approver1View.getText().toString());

        // The date listener takes a zero-based month, so 10 here comes out as month 11 in the
        // day/month/year date checked below.
        screen.startDateListener.onDateSet(null, 2026, 10, 12);
        screen.endDateListener.onDateSet(null, 2026, 10, 12);
        // 18:00 to 21:30 is three and a half hours, which the total below shows as 3:30. The times
        // stay in 24-hour form on screen and in startHour and endHour.
        screen.inTimeListener.onTimeSet(null, 18, 0);
        screen.outTimeListener.onTimeSet(null, 21, 30);
        assertEquals("18:00", screen.inTimeView.getText().toString());
        assertEquals("21:30", screen.outTimeView.getText().toString());
        screen.occasionView.performClick();
        pick(ClaimsTestSupport.nextDialog(null, AlertDialog.class), 1);
        // The duration arrives only after the occasion pick, so the total-hours text is polled
        // rather than read once.
        AppTestSupport.idleUntil(() -> "3:30".contentEquals(screen.totalHoursView.getText()));

        screen.purposeEdit.setText("Quarter close");
        // The submit action is the menu item the screen keeps once its menu is built, and the
        // handler is called with it directly.
        AppTestSupport.idleUntil(() -> screen.editMenuItem != null);
        screen.onOptionsItemSelected(screen.editMenuItem);
        AlertDialog result = ClaimsTestSupport.nextDialog(null, AlertDialog.class);
        assertEquals("Your eOT claim OT-0005 has been submitted", ((TextView) result.findViewById(android.R.id.message)).getText().toString());
        // Dismissing the success dialog resets the form, which the placeholder start date then
        // shows.
        result.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ClaimsTestSupport.idle();
        assertEquals("DD/MM/YY", screen.startDateView.getText().toString());

        // The record is found by the claim number from the message. Its times are split into hour
        // and minute fields, next to the occasion code and the new status.
        JsonObject stored = ClaimsTestSupport.stored("eot", "otNo", "OT-0005");
        assertNotNull(stored);
        assertEquals("12/11/2026", stored.get("date").getAsString());
        assertEquals("18", stored.get("startHour").getAsString());
        assertEquals("21", stored.get("endHour").getAsString());
        assertEquals("30", stored.get("endMin").getAsString());
        assertEquals("PH", stored.get("occasion").getAsString());
        assertEquals("PEN", stored.get("status").getAsString());
    }

    @Test
    public void outTimeBeforeInTimeIsRefused() {
        HomeActivity home = AppTestSupport.loginToHome();
        EotClaimFragment screen = ClaimsTestSupport.open(home, (EotClaimFragment) EotClaimFragment.newInstance("Apply eOT", ""));
        AppTestSupport.idleUntil(() -> screen.claimTypeCodes.size() == 3);
        // An in time of 14:05 followed by an out time of 09:00 is refused. The out field keeps its
        // placeholder and a toast gives the reason.
        screen.inTimeListener.onTimeSet(null, 14, 5);
        screen.outTimeListener.onTimeSet(null, 9, 0);
        assertEquals("14:05", screen.inTimeView.getText().toString());
        assertEquals("HH:MM", screen.outTimeView.getText().toString());
        assertEquals("The out time must be after the in time", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
