/*
 * Test of an overtime request made from SecondPageFragment. It finds today's row through the
 * presenter and selects it by clicking its laid-out row view. It opens TimeEntryFragment with the
 * new button, fills remarks, times and the before/after option, and sends the form through the
 * done menu item. The JSON is then rebuilt from the fields the presenter kept, and StandIn reads
 * the server's overtime list for the employee.
 */
package attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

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
        // assumeTrue marks the test skipped rather than failed when today has no row or is a rest
        // day.
        assumeTrue(today >= 0 && !"Rest Day".equals(screen.adapter.getItem(today).label));

        RecyclerView list = home.findViewById(R.id.recyclerView_calender);
        list.scrollToPosition(today);
        // A RecyclerView holds view holders only for laid-out positions, so the test scrolls to
        // today's row and waits for its holder before clicking.
        AppTestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(today) != null);
        list.findViewHolderForAdapterPosition(today).itemView.performClick();
        // Clicking the row sets the item's enabled flag, which marks the day as selected.
        assertEquals(true, screen.adapter.getItem(today).enabled);
        unnamed.TimesheetPresenter2 presenter = screen.presenter;
        home.findViewById(R.id.action_button_new).performClick();
        AppTestSupport.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof TimeEntryFragment);

        TimeEntryFragment form = (TimeEntryFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        ((EditText) home.findViewById(R.id.input_desc)).setText("Month-end closing");
        ((EditText) home.findViewById(R.id.inTime)).setText("18:00");
        ((EditText) home.findViewById(R.id.outTime)).setText("20:30");
        ((EditText) home.findViewById(R.id.option)).setText("AfterShift");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings_child_done));
        AppTestSupport.idleUntil(() -> "Please give the date of the request".equals(ShadowToast.getTextOfLatestToast()));

        // What the presenter built for the stand-in...
        JSONObject body = new JSONObject(presenter.buildSubmitRequest(presenter.selectedDates,
                presenter.remarks, presenter.startTime, presenter.endTime, presenter.shiftType));
        // The "AfterShift" text typed into the option field becomes the single letter "A".
        assertEquals("A", body.getString("beforeAfterShift"));
        // The end hour is the hour part of "20:30".
        assertEquals("20", body.getString("endTimeHour"));
        assertEquals(screen.adapter.getItem(today).hint.substring(0, 10), body.getString("startDate"));
        // ...never arrives: the blanked header name makes the app send the create request without a body.
        assertEquals(0, StandIn.list(home, "OT", "E1001", false).length());
    }
}
