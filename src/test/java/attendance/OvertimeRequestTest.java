/*
 * Walks the overtime entry flow against the server that freshServer resets before each test. The
 * SecondPageFragment list loads, the presenter gives today's index, and that row is scrolled into
 * view and clicked before the new-request button opens TimeEntryFragment. The form is then filled
 * with remarks, start and end times and an option, and submitted through its done menu item. The
 * submitted request is read back from the server to compare its status, date and times with what
 * the form was given.
 */
package attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import com.norvenex.norvenexHRIS.AppTestSupport;
import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;

import unnamed.SecondPageFragment;
import unnamed.TimeEntryFragment;

@RunWith(RobolectricTestRunner.class)
public class OvertimeRequestTest {

    @Before
    public void setUp() {
        AppTestSupport.freshServer();
    }

    /** OT entry: today's row is picked, the time entry form is filled and sent to the stand-in. */
    @Test
    public void picksTodayFillsTheFormAndSubmits() throws Exception {
        HomeActivity home = AppTestSupport.loginToHome();
        SecondPageFragment screen = SecondPageFragment.newInstance();
        home.replaceFragment(R.id.content_frame, screen);
        AppTestSupport.idleUntil(() -> screen.adapter.getItemCount() > 0);
        int today = screen.presenter.findTodayIndex();
        // assumeTrue skips the test instead of failing it when today has no row or today's row is
        // a Rest Day, so whether it runs depends on the date the suite runs.
        assumeTrue(today >= 0 && !"Rest Day".equals(screen.adapter.getItem(today).label));

        RecyclerView list = home.findViewById(R.id.recyclerView_calender);
        // RecyclerView creates view holders only for rows in view, so the list is scrolled to
        // today and the looper idled until a holder exists for that position before it is clicked.
        list.scrollToPosition(today);
        AppTestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(today) != null);
        list.findViewHolderForAdapterPosition(today).itemView.performClick();
        // The click on the row is what sets its enabled flag.
        assertEquals(true, screen.adapter.getItem(today).enabled);
        home.findViewById(R.id.action_button_new).performClick();
        AppTestSupport.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof TimeEntryFragment);

        TimeEntryFragment form = (TimeEntryFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        ((EditText) home.findViewById(R.id.input_desc)).setText("Month-end closing");
        ((EditText) home.findViewById(R.id.inTime)).setText("18:00");
        ((EditText) home.findViewById(R.id.outTime)).setText("20:30");
        ((EditText) home.findViewById(R.id.option)).setText("AfterShift");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings_child_done));
        assertEquals("Request OT/00005 has been submitted", StandIn.resultMessage(AlertDialog.class));

        // the stand-in stored what the form gave, as a pending request
        JSONArray mine = StandIn.list(home, "OT", "E1001", false);
        // The newest submission is taken as the last element of the employee's list.
        JSONObject stored = mine.getJSONObject(mine.length() - 1);
        assertEquals("Pending", stored.getString("status"));
        // The stored startDate must equal the dd/MM/yyyy prefix of today's row hint. The typed
        // 18:00 and 20:30 come back without colons, as 1800 and 2030.
        assertEquals(screen.adapter.getItem(today).hint.substring(0, 10), stored.getString("startDate"));
        assertEquals("1800", stored.getString("startTime"));
        assertEquals("2030", stored.getString("endTime"));
    }
}
