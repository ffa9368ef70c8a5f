package attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.norvenex.norvenexHRIS.AppTestSupport;
import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;

import unnamed.CalendarFragment;

@RunWith(RobolectricTestRunner.class)
public class AttendanceCalendarTest {

    @Before
    public void setUp() {
        AppTestSupport.freshServer();
    }

    /** Stepping forward from three months back asks for the month after the one shown (not the one before today's). */
    @Test
    public void nextAsksForTheFollowingMonth() throws Exception {
        HomeActivity home = AppTestSupport.loginToHome();
        CalendarFragment screen = CalendarFragment.newInstance();
        home.replaceFragment(R.id.content_frame, screen);
        AppTestSupport.idleUntil(() -> screen.adapter != null && screen.adapter.getItemCount() > 0);
        // a step past today's month is refused and leaves the month where it was
        screen.presenter.moveToNextMonth();
        for (int i = 0; i < 3; i++) {
            screen.presenter.moveToPreviousMonth();
            AppTestSupport.idleUntil(() -> !screen.presenter.loadingDialog.isShowing());
        }
        screen.presenter.moveToNextMonth();
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.MONTH, -2);
        assertEquals(new SimpleDateFormat("01/MM/yyyy").format(expected.getTime()),
                new JSONObject(screen.presenter.otherLoader.query).getString("startDate"));
        AppTestSupport.idleUntil(() -> !screen.presenter.loadingDialog.isShowing());
    }

    /** The parser skips the "OT Basic" row and keeps date, day type, times, shift and hours of the others; a later reply does not inherit them. */
    @Test
    public void parsesAttendanceRows() {
        String reply = "{\"status\":\"success\",\"empAssociateAttendance\":[{\"empAttendance\":["
                + "{\"workDate\":\"OT Basic\"},{\"workDate\":\"02/03/2026 Mon\",\"dayType\":\"Working Day\","
                + "\"timeInOut\":\"09:00 - 16:30\",\"shift\":\"GEN\",\"calculatedTime\":\"7.5\"}]}]}";
        unnamed.AttendanceParser parser = new unnamed.AttendanceParser();
        unnamed.CalendarModel model = (unnamed.CalendarModel) parser.parse(reply);
        assertEquals(1, model.items.size());
        assertEquals("02/03/2026 Mon", model.items.get(0).hint);
        assertEquals("GEN", model.items.get(0).footer);
        assertEquals("7.5", model.items.get(0).summary);
        assertEquals("success", model.status);
        // the next month's reply through the same parser, without the array, keeps none of these rows
        assertNull(((unnamed.CalendarModel) parser.parse("{\"status\":\"success\"}")).items);
    }

    /** My attendance month: today's month is shown with one row per day; the arrows step months and years. */
    @Test
    public void showsMyMonthAndStepsBackAcrossTheYear() throws Exception {
        HomeActivity home = AppTestSupport.loginToHome();
        CalendarFragment screen = CalendarFragment.newInstance();
        home.replaceFragment(R.id.content_frame, screen);
        AppTestSupport.idleUntil(() -> screen.adapter != null && screen.adapter.getItemCount() > 0);

        Calendar now = Calendar.getInstance();
        assertEquals(now.getActualMaximum(Calendar.DAY_OF_MONTH), screen.adapter.getItemCount());
        TextView title = home.findViewById(R.id.action_title);
        assertEquals(new SimpleDateFormat("MMMM yyyy").format(now.getTime()), title.getText().toString());

        int back = now.get(Calendar.MONTH) + 1;
        for (int i = 0; i < back; i++) {
            home.findViewById(R.id.action_button_1).performClick();
            AppTestSupport.idleUntil(() -> !screen.presenter.loadingDialog.isShowing());
        }
        Calendar december = Calendar.getInstance();
        december.set(now.get(Calendar.YEAR) - 1, Calendar.DECEMBER, 1);
        assertEquals(new SimpleDateFormat("MMMM yyyy").format(december.getTime()), title.getText().toString());

        // the next request asks for January of the current year
        home.findViewById(R.id.action_button_2).performClick();
        AppTestSupport.idleUntil(() -> !screen.presenter.loadingDialog.isShowing());
        JSONObject body = new JSONObject(screen.presenter.buildMonthRequest(screen.presenter.calendarModel.getMonth() + 1,
                screen.presenter.calendarModel.getYear()));
        assertEquals("01/01/" + now.get(Calendar.YEAR), body.getString("startDate"));
        assertEquals("31/01/" + now.get(Calendar.YEAR), body.getString("endDate"));
    }
}
