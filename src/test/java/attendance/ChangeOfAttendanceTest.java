/*
 * Drives the change-of-attendance flow in Robolectric against the server that
 * AppTestSupport.freshServer resets before each test. The first test loads the month list, steps
 * back a month, picks the first day whose summary hours parse below 8 and marks it enabled. It
 * then opens the entry form from the new-request button, fills the remarks and times, and submits
 * through the done menu item. Finally it reads the stored request back with StandIn.list to
 * compare its status, date and times. The second test calls the presenter's save step directly
 * with empty remarks and expects a toast.
 */
package attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import com.norvenex.norvenexHRIS.AppTestSupport;
import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;

import unnamed.DataFragment;
import unnamed.ItemInfo;
import unnamed.MonthListFragment;

@RunWith(RobolectricTestRunner.class)
public class ChangeOfAttendanceTest {

    @Before
    public void setUp() {
        // Resetting the server's seed data before each test keeps earlier submissions from
        // shifting the asserted reference number or the last element of the stored list.
        AppTestSupport.freshServer();
    }

    /** COA entry: a short past day is picked, the corrected times are entered and sent to the stand-in. */
    @Test
    public void picksAShortDayAndSubmitsTheCorrection() throws Exception {
        HomeActivity home = AppTestSupport.loginToHome();
        MonthListFragment screen = MonthListFragment.newInstance();
        home.replaceFragment(R.id.content_frame, screen);
        // Waits until the fragment has a presenter before driving it, since replacing the fragment
        // in the content frame is only carried out as the main looper idles.
        AppTestSupport.idleUntil(() -> screen.presenter != null);
        screen.onPrevious();
        AppTestSupport.idleUntil(() -> screen.adapter.getItemCount() > 0);
        // the first load is today's row; the previous month has whole weeks to pick from
        screen.previousMonth();
        AppTestSupport.idleUntil(() -> screen.adapter.getItemCount() > 1);

        // Takes the first row whose summary, parsed as hours, is under 8: a summary of 7.5 is
        // picked, and 8 or 9 is skipped. The loop stops as soon as pick is set, and the assertion
        // below fails the test if the month has no such day. A non-numeric summary would throw
        // NumberFormatException here.
        int pick = -1;
        for (int i = 0; i < screen.adapter.getItemCount() && pick < 0; i++) {
            ItemInfo day = screen.adapter.getItem(i);
            if (Double.parseDouble(day.summary) < 8) pick = i;
        }
        assertTrue(pick >= 0);
        // Sets the enabled flag directly instead of clicking the row; the overtime test shows that
        // a row click sets the same flag.
        screen.adapter.getItem(pick).enabled = true;
        // Keeps the first ten characters of the hint, the dd/MM/yyyy part of a hint such as
        // 02/03/2026 Mon, to compare with the stored startDate.
        String picked = screen.adapter.getItem(pick).hint.substring(0, 10);
        home.findViewById(R.id.action_button_new).performClick();
        AppTestSupport.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof DataFragment);

        DataFragment form = (DataFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertEquals("GEN", form.shiftTypeOid);
        ((EditText) home.findViewById(R.id.input_desc)).setText("Forgot to clock out");
        ((EditText) home.findViewById(R.id.inTime)).setText("09:00");
        ((EditText) home.findViewById(R.id.outTime)).setText("18:00");
        // Triggers the form's done menu item as the toolbar would; StandIn.resultMessage then
        // waits for the result dialog the submission ends in.
        form.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings_child_done));
        assertEquals("Request COA/00005 has been submitted", StandIn.resultMessage(AlertDialog.class));

        // the stand-in stored the corrected times for the picked day, as a pending request
        JSONArray mine = StandIn.list(home, "COA", "E1001", false);
        // The newest submission is taken as the last element of the array the server returns.
        JSONObject stored = mine.getJSONObject(mine.length() - 1);
        assertEquals("Pending", stored.getString("status"));
        assertEquals(picked, stored.getString("startDate"));
        // Times typed as 09:00 and 18:00 are stored without the colon, as 0900 and 1800.
        assertEquals("0900", stored.getString("startTime"));
        assertEquals("1800", stored.getString("endTime"));
    }

    /** Empty remarks stop the save before anything is sent. */
    @Test
    public void refusesASaveWithoutRemarks() {
        HomeActivity home = AppTestSupport.loginToHome();
        MonthListFragment screen = MonthListFragment.newInstance();
        home.replaceFragment(R.id.content_frame, screen);
        AppTestSupport.idleUntil(() -> screen.presenter != null);
        // The other arguments are filled in, so the empty remarks are what the save refuses, and
        // the refusal shows as a toast.
        screen.presenter.onSaveConfirmed("", "09:00", "18:00", "GEN", "02/03/2026", false);
        assertEquals("Please enter the remarks.", ShadowToast.getTextOfLatestToast());
    }
}
