package attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.norvenex.norvenexHRIS.AppTestSupport;
import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;

import unnamed.LeaveRequestDetailFragment;
import unnamed.LeaveRequestModel;
import unnamed.RequestListFragment;

@RunWith(RobolectricTestRunner.class)
public class ApprovalsTest {

    @Before
    public void setUp() {
        AppTestSupport.freshServer();
    }

    /** Opens an approvals list and waits for its two requests. */
    static RequestListFragment openList(HomeActivity home, String title, int type) {
        RequestListFragment screen = RequestListFragment.newInstance(title, type);
        home.replaceFragment(R.id.content_frame, screen);
        AppTestSupport.idleUntil(() -> screen.adapter.getItems() != null && screen.adapter.getItemCount() == 2);
        return screen;
    }

    /** Opens the OT approvals filtered to Pending, which leaves one request. */
    static RequestListFragment openPendingOvertime(HomeActivity home) {
        RequestListFragment screen = openList(home, "Overtime approvals", 1);
        ((Spinner) home.findViewById(R.id.status_spinner)).setSelection(1);
        AppTestSupport.idleUntil(() -> screen.adapter.getItemCount() == 1);
        return screen;
    }

    /** Confirms the prompt on screen and gives the message of the result dialog that follows. */
    static String confirmAndReadResult() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return StandIn.resultMessage(android.app.AlertDialog.class);
    }

    /** OT approvals: the subordinates' requests are listed and filtered; approving goes to the stand-in. */
    @Test
    public void listsFiltersAndApprovesOvertime() throws Exception {
        HomeActivity home = AppTestSupport.loginToHome();
        RequestListFragment screen = openPendingOvertime(home);
        LeaveRequestModel pending = screen.adapter.getItems().get(0);
        assertEquals("Pending", pending.status);

        RecyclerView list = home.findViewById(R.id.main_list);
        AppTestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.headset).performClick();
        assertEquals("1 request(s) approved, 0 request(s) rejected", confirmAndReadResult());
        JSONArray stored = StandIn.list(home, "OT", "E1001", true);
        String status = "";
        for (int i = 0; i < stored.length(); i++)
            if (stored.getJSONObject(i).getString("refNo").equals(pending.refNo)) status = stored.getJSONObject(i).getString("status");
        assertEquals("Approved", status);
    }

    /** Select-all under Pending approves the pending requests alone, not every loaded one. */
    @Test
    public void selectAllApprovesOnlyThePendingOvertime() {
        RequestListFragment screen = openPendingOvertime(AppTestSupport.loginToHome());
        screen.selectAllCheckBox.setChecked(true);
        assertEquals("1 request(s) approved, 0 request(s) rejected", confirmAndReadResult());
    }

    /** The detail screen of a listed request enables the action that fits its status. */
    @Test
    public void opensTheDetailOfARejectedRequest() {
        HomeActivity home = AppTestSupport.loginToHome();
        RequestListFragment screen = openList(home, "COA approvals", 2);
        ArrayList<LeaveRequestModel> items = screen.adapter.getItems();
        int rejected = items.get(0).status.equals("Rejected") ? 0 : 1;

        screen.onApprove(rejected);
        AppTestSupport.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof LeaveRequestDetailFragment);
        LeaveRequestDetailFragment detail = (LeaveRequestDetailFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(detail.approveButton.isEnabled());
        assertTrue(!detail.rejectButton.isEnabled());
        assertEquals("COA/00004", detail.request.refNo);
        // no approver's comment has been given yet
        AppTestSupport.idleUntil(() -> "COA-0004".equals(detail.typeText.getText().toString()));
        assertEquals("", detail.remarksInput.getText().toString());
        // 22:00 to 06:00 counts past midnight
        assertEquals("08:00", detail.durationText.getText().toString());
    }

    /** Status filter rule: the first three letters decide, and "All" keeps every request with a status. */
    @Test
    public void filtersByTheFirstThreeLetters() {
        RequestListFragment screen = RequestListFragment.newInstance("t", 1);
        ArrayList<LeaveRequestModel> items = new ArrayList<>();
        for (String s : new String[] {"PENDING", "Approved", "Rejected", ""}) {
            LeaveRequestModel m = new LeaveRequestModel();
            m.status = s;
            items.add(m);
        }
        assertEquals(1, screen.filterByStatus(items, "Pending").size());
        assertEquals(3, screen.filterByStatus(items, "All").size());
    }
}
