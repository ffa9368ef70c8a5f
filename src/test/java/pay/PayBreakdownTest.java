/*
 * Opens the summary screen for "CTC" and waits until the summary container holds a block, then
 * checks the header and the component list. The header ids hold other values than their names
 * suggest: department_name shows the block title, year_1 the department and role the job title.
 */
package pay;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.norvenex.norvenexHRIS.AppTestSupport;
import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;

import unnamed.SummaryFragment;

/** The pay breakdown (CTC) with one row per pay component. */
@RunWith(RobolectricTestRunner.class)
public class PayBreakdownTest {

    @Before
    public void server() {
        AppTestSupport.freshServer();
    }

    @Test
    public void ctcHeaderAndComponents() {
        HomeActivity home = AppTestSupport.loginToHome();
        SummaryFragment screen = (SummaryFragment) SummaryFragment.newInstance("CTC");
        home.replaceFragment(R.id.content_frame, screen);
        // summaryContainer is null before the view is built, so it is checked before its child
        // count.
        AppTestSupport.idleUntil(() -> screen.summaryContainer != null && screen.summaryContainer.getChildCount() > 0);

        assertEquals("CTC-2024-25", text(screen, R.id.department_name));
        assertEquals("Finance", text(screen, R.id.year_1));
        assertEquals("Analyst", text(screen, R.id.role));
        assertEquals("Earnings details", text(screen, R.id.header_text));
        RecyclerView rows = screen.recyclerView;
        // There are two rows, one per pay component.
        assertEquals(2, rows.getAdapter().getItemCount());
        LinearLayout blocks = screen.summaryContainer;
        // The first block's category label names the earnings group.
        assertEquals("Earnings", ((TextView) blocks.getChildAt(0).findViewById(R.id.claim_category)).getText().toString());
    }

    /**
     * Reads a TextView from the fragment's rootView. An id not in that view makes findViewById
     * return null, so the call fails with a NullPointerException rather than returning a value.
     */
    static String text(SummaryFragment screen, int id) {
        return ((TextView) screen.rootView.findViewById(id)).getText().toString();
    }
}
