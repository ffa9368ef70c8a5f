/*
 * Checks the employee's own overtime claims screen. A period spinner loads that month's claims,
 * and a pager switches between status tabs and a summary page. Months are chosen through the
 * spinner's listener. Each choice waits until the single summary entry, which the fragment keeps
 * in a static list, matches the chosen period code. Reading a tab then measures and lays out the
 * list on the current page so that its rows exist as child views.
 */
package claims;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norvenex.norvenexHRIS.AppTestSupport;
import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;
import com.norvenex.norvenexHRIS.presentation.ui.fragments.EOTSummaryList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.OtClaimsFragment;

/** My eOT claims: the period spinner, the status tabs and the summary. */
@RunWith(RobolectricTestRunner.class)
public class OtClaimsTest {

    @Before
    public void server() {
        AppTestSupport.freshServer();
    }

    /** The rows the current pager page draws. */
    static EOTSummaryList shownList(OtClaimsFragment screen) {
        ViewPager pager = screen.getView().findViewById(R.id.content);
        // The pager adds page views after a tab switch, so the test waits for a page that holds
        // the summary list.
        AppTestSupport.idleUntil(() -> pager.getChildCount() > 0 && pager.getChildAt(0).findViewById(R.id.eot_summary_list) != null);
        EOTSummaryList list = pager.getChildAt(0).findViewById(R.id.eot_summary_list);
        // Without a measure and layout pass the list has no child rows to read; 1080 by 1600 is a
        // fixed phone-sized area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        return list;
    }

    /**
     * Lets the requests started so far settle, then picks the month the way the spinner reports a
     * pick (its listener; a Robolectric Spinner may report one pick twice) and waits for its summary.
     */
    static void select(OtClaimsFragment screen, Spinner period, String month) {
        // The one-second floor lets earlier answers, including those from a pick the spinner
        // reported twice, arrive first, so that a late answer cannot overwrite the new month's
        // summary.
        long settle = System.currentTimeMillis() + 1000;
        AppTestSupport.idleUntil(() -> System.currentTimeMillis() > settle && !screen.loadingDialog.isShowing());
        // The label's index also indexes periodCodes, which the wait below compares against.
        int index = screen.periodLabels.indexOf(month);
        screen.periodSelectedListener.onItemSelected(period, null, index, index);
        // The select is done only when the one summary entry's claimMonth equals the code at that
        // index and the loading dialog has closed.
        AppTestSupport.idleUntil(() -> OtClaimsFragment.summaryList.size() == 1 && !screen.loadingDialog.isShowing()
                && screen.periodCodes.get(index).equals(OtClaimsFragment.summaryList.get(0).get("claimMonth")));
    }

    @Test
    public void novemberShowsItsClaimsByStatusAndTheSummary() {
        HomeActivity home = AppTestSupport.loginToHome();
        OtClaimsFragment screen = ClaimsTestSupport.open(home, (OtClaimsFragment) OtClaimsFragment.newInstance("My eOT Claims", ""));
        AppTestSupport.idleUntil(() -> screen.periodLabels.size() == 3);
        Spinner period = screen.getView().findViewById(R.id.period);
        // Switching away and back checks that returning to a month reloads its claims instead of
        // keeping the other month's.
        select(screen, period, "November");
        select(screen, period, "October");
        select(screen, period, "November");
        // The status lists are static fields filled by the latest load: one processed claim and
        // one approved claim for the month.
        assertEquals(1, OtClaimsFragment.processedClaims.size());
        assertEquals(1, OtClaimsFragment.approvedClaims.size());

        // The approved tab lists only the approved claim, with its number and allowance.
        screen.getView().findViewById(R.id.approved).performClick();
        EOTSummaryList rows = shownList(screen);
        assertEquals(1, rows.getChildCount());
        assertEquals("OT-0003", ((TextView) rows.getChildAt(0).findViewById(R.id.txtitemEOT)).getText().toString());
        assertEquals("SGD 20.00", ((TextView) rows.getChildAt(0).findViewById(R.id.txtAllowanceEOT)).getText().toString());

        // The summary page's first row holds the counts, each written as STATUS : count.
        screen.getView().findViewById(R.id.summary).performClick();
        rows = shownList(screen);
        assertEquals("APPROVED : 1", ((TextView) rows.getChildAt(0).findViewById(R.id.approvedClaim)).getText().toString());
        assertEquals("PROCESSED : 1", ((TextView) rows.getChildAt(0).findViewById(R.id.processedClaim)).getText().toString());
    }
}
