/*
 * Checks the my-leaves screen: its status tabs, each showing the stacked summary cards of the
 * first pager page, and cancelling a pending application from its detail. The cards and titles
 * helpers read the cards as laid out. Each tab click is therefore followed by a fresh cards() call
 * rather than reuse of an earlier list. The cancel test records every request queued on the app's
 * Volley queue so it can inspect the cancel request's headers. The refusal test changes the
 * application's status on the stub server first so that the cancel fails.
 */
package leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.norvenex.norvenexHRIS.AppTestSupport;
import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;
import com.norvenex.norvenexHRIS.presentation.ui.fragments.LeaveSummaryList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServerHolder;
import unnamed.LeaveDetailFragment2;
import unnamed.LeaveListFragment;
import unnamed.LeaveSummaryFragment;
import unnamed.UserSession;
import unnamed.VolleyQueue;

@RunWith(RobolectricTestRunner.class)
public class MyLeavesTest {

    HomeActivity home;
    LeaveListFragment list;

    @Before
    public void openMyLeaves() {
        AppTestSupport.freshServer();
        home = AppTestSupport.loginToHome();
        list = LeaveTestSupport.open(home, (LeaveListFragment) LeaveListFragment.newInstance("My Leaves", "F0102"));
        // The leave-type spinner and the status adapter are both loaded asynchronously; tests
        // start only once both are set.
        AppTestSupport.idleUntil(() -> list.leaveTypeSpinner.getAdapter() != null && list.statusAdapter != null);
    }

    /** The stacked cards of the first pager page, once laid out. */
    static LeaveSummaryList cards(LeaveListFragment list) {
        // A one-element array lets the lambda hand the found list back, since a lambda cannot
        // assign a local variable.
        LeaveSummaryList[] found = new LeaveSummaryList[1];
        AppTestSupport.idleUntil(() -> {
            for (Fragment f : list.getChildFragmentManager().getFragments()) {
                if (f instanceof LeaveSummaryFragment && f.getView() != null) {
                    // found[0] may hold a list with no children yet; the wait only succeeds once
                    // some summary page's list has at least one child.
                    found[0] = f.getView().findViewById(R.id.list);
                    if (found[0].getChildCount() > 0) return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static List<String> titles(LeaveSummaryList cards) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < cards.getChildCount(); i++) {
            View row = cards.getChildAt(i);
            // Hidden rows are skipped; each visible row becomes its title and status joined by a
            // space, for example "Annual Leave Pending".
            if (row.getVisibility() == View.VISIBLE)
                out.add(((TextView) row.findViewById(R.id.lblLeaveItemTitle)).getText() + " " + ((TextView) row.findViewById(R.id.lblLeaveItemStatus)).getText());
        }
        return out;
    }

    @Test
    public void listsByStatusAndCancelsAPendingApplication() throws Exception {
        // "All Leaves" is first in the spinner; the applied tab lists the pending application
        assertEquals(home.getString(R.string.all_leaves), LeaveListFragment.selectedLeaveType);
        LeaveSummaryList cards = cards(list);
        assertEquals(List.of("Annual Leave Pending"), titles(cards));
        // The date line is the start and end dates joined by the localised "to" string.
        assertEquals("Dec 08, 2026 " + home.getString(R.string.to) + " Dec 09, 2026",
                ((TextView) cards.getChildAt(0).findViewById(R.id.lblLeaveItemDate)).getText().toString());

        // availed shows approved and rejected ones, cancelled the cancelled one
        list.availedTab.performClick();
        assertEquals(List.of("Annual Leave Approved", "Medical Leave Rejected"), titles(cards(list)));
        list.cancelledTab.performClick();
        assertEquals(List.of("Annual Leave Cancelled"), titles(cards(list)));

        // back to applied, open the detail and cancel it
        list.appliedTab.performClick();
        cards(list).getChildAt(0).performClick();
        AppTestSupport.idleUntil(() -> LeaveTestSupport.current(home) instanceof LeaveDetailFragment2
                && LeaveTestSupport.current(home).getView() != null);
        LeaveDetailFragment2 detail = (LeaveDetailFragment2) LeaveTestSupport.current(home);
        assertEquals("Annual Leave", detail.leaveTypeView.getText().toString());
        assertEquals(View.VISIBLE, detail.cancelButtonLayout.getVisibility());
        List<Request<?>> sent = new ArrayList<>();
        // The listener is registered before the cancel click so the cancel request is captured at
        // the moment it is queued.
        VolleyQueue.getInstance(home).queue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) sent.add(request);
        });
        detail.cancelButtonLayout.performClick();
        LeaveTestSupport.positive(LeaveTestSupport.showing(AlertDialog.class));
        AlertDialog result = LeaveTestSupport.showing(AlertDialog.class);
        // Success needs the stub record to show the cancellation, the result dialog to be showing
        // and its message to be the success text.
        AppTestSupport.idleUntil(() -> "CAN||2".equals(StubServerHolder.call("leave", "LA101")) && result.isShowing()
                && home.getString(R.string.success).equals(String.valueOf(((TextView) result.findViewById(android.R.id.message)).getText())));
        // the company fields go out as headers: a JSON post sends no form parameters
        Request<?> cancel = sent.stream().filter(r -> r.getUrl().endsWith("/cancelleaveapps")).findFirst().get();
        assertEquals(UserSession.getInstance(home).getCompanyCode(), cancel.getHeaders().get("companyCode"));
    }

    @Test
    public void aCancelTheServerRefusesShowsFailure() {
        cards(list).getChildAt(0).performClick();
        AppTestSupport.idleUntil(() -> LeaveTestSupport.current(home) instanceof LeaveDetailFragment2
                && LeaveTestSupport.current(home).getView() != null);
        LeaveDetailFragment2 detail = (LeaveDetailFragment2) LeaveTestSupport.current(home);
        // the approver acts first: the application is no longer pending
        StubServerHolder.call("leave", "LA101 APP");
        detail.cancelButtonLayout.performClick();
        LeaveTestSupport.positive(LeaveTestSupport.showing(AlertDialog.class));
        // The failure dialog follows the confirmation, so the showing dialog is looked up afresh
        // on each poll until its message is the action-failed text.
        AppTestSupport.idleUntil(() -> {
            AlertDialog d = LeaveTestSupport.showing(AlertDialog.class);
            TextView m = d.findViewById(android.R.id.message);
            return m != null && home.getString(R.string.action_failed).equals(m.getText().toString());
        });
        // The record keeps the approved status, so the refused cancel changed nothing on the
        // server.
        assertTrue(StubServerHolder.call("leave", "LA101").startsWith("APP|"));
        // OK on a failure stays on the detail
        LeaveTestSupport.negative(LeaveTestSupport.showing(AlertDialog.class));
        assertTrue(LeaveTestSupport.current(home) instanceof LeaveDetailFragment2);
    }
}
