/*
 * Tests of the attendance hub, which holds its four pages as child fragments in fields of
 * MainTabsFragment and switches between them with four tab views. Both tests wait until the
 * summary page (fourthFragment) has laid out two cards before they act. The first test clicks
 * through the tabs and checks which page is visible and which tab is selected. The second follows
 * a summary card into one employee's month and checks the JSON parameters that its presenter
 * builds as the toolbar arrows move back and forward.
 */
package attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.norvenex.norvenexHRIS.AppTestSupport;
import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;
import com.norvenex.norvenexHRIS.presentation.ui.fragments.AttandanceSummaryList;

import unnamed.EmployeeAttendanceFragment;
import unnamed.MainTabsFragment;

@RunWith(RobolectricTestRunner.class)
public class AttendanceHubTest {

    @Before
    public void setUp() {
        AppTestSupport.freshServer();
    }

    /** The hub opens on the summary cards; each tab shows its own page and hides the others. */
    @Test
    public void switchesBetweenTheFourTabs() {
        HomeActivity home = AppTestSupport.loginToHome();
        MainTabsFragment hub = (MainTabsFragment) MainTabsFragment.newInstance("Attendance");
        home.replaceFragment(R.id.content_frame, hub);
        // Each part of the condition is checked in order, so the wait never reads list before
        // fourthFragment and its list exist.
        AppTestSupport.idleUntil(() -> hub.fourthFragment != null && hub.fourthFragment.list != null
                && hub.fourthFragment.list.getChildCount() == 2);
        // all four pages start in one container; the summary, added last, lies on top
        android.view.ViewGroup pages = home.findViewById(R.id.sub_fragment_container);
        assertEquals(4, pages.getChildCount());
        // The summary page's view is child 3, the last one added, which is why it covers the other
        // three.
        org.junit.Assert.assertSame(hub.fourthFragment.getView(), pages.getChildAt(3));

        hub.secondTab.performClick();
        // The wait needs both visibility and a filled adapter, because the second page's rows
        // arrive after the tab switch.
        AppTestSupport.idleUntil(() -> hub.secondFragment.isVisible() && hub.secondFragment.adapter.getItemCount() > 0);
        assertFalse(hub.fourthFragment.isVisible());
        assertTrue(hub.secondTab.isSelected());
        assertFalse(hub.firstTab.isSelected());

        // The tab numbers and fragment fields do not line up: the third tab shows firstFragment
        // and the fourth tab shows thirdFragment.
        hub.thirdTab.performClick();
        AppTestSupport.idleUntil(() -> hub.firstFragment.isVisible() && hub.firstFragment.adapter.getItemCount() > 0);
        hub.fourthTab.performClick();
        // The wait also covers secondFragment's progress dialog, so no load from the earlier page
        // is still running when the test ends.
        AppTestSupport.idleUntil(() -> hub.thirdFragment.isVisible() && !hub.secondFragment.presenter.progressDialog.isShowing());
        assertFalse(hub.firstFragment.isVisible());
    }

    /** A summary card opens that employee's attendance month, whose request names the employee. */
    @Test
    public void opensAnEmployeesAttendanceFromTheSummary() throws Exception {
        HomeActivity home = AppTestSupport.loginToHome();
        MainTabsFragment hub = (MainTabsFragment) MainTabsFragment.newInstance("Attendance");
        home.replaceFragment(R.id.content_frame, hub);
        AppTestSupport.idleUntil(() -> hub.fourthFragment != null && hub.fourthFragment.list != null
                && hub.fourthFragment.list.getChildCount() == 2);
        AttandanceSummaryList cards = hub.fourthFragment.list;
        View card = cards.getChildAt(0);
        // The view ids are used as they stand: the filed-date view holds the request kind and the
        // approver view holds the employee line.
        assertEquals("COA", ((TextView) card.findViewById(R.id.attndnc_smry_req_filed_date_txt)).getText().toString());
        assertEquals("Employee: COA-0003",
                ((TextView) card.findViewById(R.id.attndnc_smry_req_approver_name_txt)).getText().toString());

        card.performClick();
        // A card click replaces the content frame, so the test asks the fragment manager for the
        // new fragment rather than keeping a reference.
        AppTestSupport.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof EmployeeAttendanceFragment);
        EmployeeAttendanceFragment month = (EmployeeAttendanceFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        AppTestSupport.idleUntil(() -> month.adapter.getItemCount() > 0);
        JSONObject body = new JSONObject(month.presenter.buildRequestParams());
        assertEquals("E1002", body.getString("employeeOid"));
        // Dropping the first two characters compares only "/MM/yyyy", so startDate and endDate
        // must fall in the same month and may differ only in the day.
        assertEquals(body.getString("startDate").substring(2), body.getString("endDate").substring(2));

        // next is refused on today's month, and previous then asks for the month before it
        home.findViewById(R.id.action_button_2).performClick();
        AppTestSupport.idleUntil(() -> !month.presenter.loadingDialog.isShowing());
        home.findViewById(R.id.action_button_1).performClick();
        AppTestSupport.idleUntil(() -> !month.presenter.loadingDialog.isShowing());
        java.util.Calendar before = java.util.Calendar.getInstance();
        before.set(java.util.Calendar.DAY_OF_MONTH, 1);
        // The expected value is the month before today's, and the 01 in the pattern fixes the day.
        before.add(java.util.Calendar.MONTH, -1);
        assertEquals(new java.text.SimpleDateFormat("01/MM/yyyy").format(before.getTime()),
                new JSONObject(month.presenter.monthRequest.query).getString("startDate"));
        // The parameters are rebuilt from the presenter's current month, so the employee id must
        // survive the navigation and not only the first request.
        JSONObject previous = new JSONObject(month.presenter.buildMonthParams(month.presenter.month.getMonth() + 1, month.presenter.month.getYear()));
        assertEquals("E1002", previous.getString("employeeOid"));
        // The title must match DateFormatter applied to the presenter's month, which shows that
        // the title follows presenter state.
        assertEquals(month.titleView.getText().toString(), unnamed.DateFormatter.formatDate(month.presenter.month.getCalendar().getTime()));

        // back to December of last year, then forward: the request asks for January of this year
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        // The number of clicks depends on today's month: the loop keeps stepping back until the
        // presenter's year changes, which lands on December of last year.
        while (month.presenter.month.getYear() == year) {
            home.findViewById(R.id.action_button_1).performClick();
            AppTestSupport.idleUntil(() -> !month.presenter.loadingDialog.isShowing());
        }
        home.findViewById(R.id.action_button_2).performClick();
        AppTestSupport.idleUntil(() -> !month.presenter.loadingDialog.isShowing());
        // Stepping forward from December crosses the year boundary, so the request must start on
        // the first of January of the current year.
        assertEquals("01/01/" + year, new JSONObject(month.presenter.monthRequest.query).getString("startDate"));
    }
}
