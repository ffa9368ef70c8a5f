/*
 * Opens the tabbed screen from the home screen with a locale stored in the session. It checks the
 * date shown by the summary child and the content placed on the pager's first page after a data
 * load. It also checks which child fragments are shown or hidden as each tab is selected. The
 * expected header date uses the full date style in the Taiwan Chinese locale that the stored
 * session value is expected to select.
 */
package orphans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.norvenex.norvenexHRIS.AppTestSupport;
import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;

import unnamed.TabbedFragment;
import unnamed.UserSession;

/** TabbedFragment: a tab tap shows its child and hides the others; the pager child shows today in the user's language. */
@RunWith(RobolectricTestRunner.class)
public class TabbedFragmentTest {

    @Before
    public void setUp() {
        AppTestSupport.freshServer();
    }

    @Test
    public void tabsSwitchChildrenAndDateFollowsLanguage() {
        HomeActivity home = AppTestSupport.loginToHome();
        // Stored before the screen is created, because the date is checked as soon as the summary
        // child has a view.
        UserSession.getInstance(home).put("locale", "zhT");
        TabbedFragment screen = (TabbedFragment) TabbedFragment.newInstance();
        home.replaceFragment(R.id.content_frame, screen);
        AppTestSupport.idleUntil(() -> screen.listFragment != null && screen.listFragment.isAdded());

        // Computed at run time from the current date, so it matches as long as the day does not
        // change between layout and assertion.
        String today = DateFormat.getDateInstance(DateFormat.FULL, new Locale("zh", "TW")).format(new Date());
        assertEquals(today, ((TextView) screen.summaryFragment.getView().findViewById(R.id.current_date)).getText().toString());

        // a loaded claim shows today's date and the claim type on the pager's page, each in its own field
        screen.summaryFragment.onDataLoaded(new unnamed.SelectedItem(), "Medical");
        AppTestSupport.idleUntil(() -> true);
        View page = screen.summaryFragment.pager.getChildAt(0);
        // The page's date field is expected in DateFormatter's format of the current time, not the
        // full locale style checked above.
        assertEquals(unnamed.DateFormatter.formatDate(System.currentTimeMillis()), ((TextView) page.findViewById(R.id.intro_date)).getText().toString());
        assertEquals("Medical", ((TextView) page.findViewById(R.id.intro_type)).getText().toString());

        screen.secondTab.performClick();
        AppTestSupport.idleUntil(() -> true);
        // Selecting the second tab shows the chart child and hides both the list and summary
        // children.
        assertTrue(screen.secondTab.isSelected());
        assertFalse(screen.firstTab.isSelected());
        assertFalse(screen.chartFragment.isHidden());
        assertTrue(screen.listFragment.isHidden());
        assertTrue(screen.summaryFragment.isHidden());

        screen.firstTab.performClick();
        AppTestSupport.idleUntil(() -> true);
        // Returning to the first tab brings the list child back and hides the chart again.
        assertTrue(screen.firstTab.isSelected());
        assertFalse(screen.listFragment.isHidden());
        assertTrue(screen.chartFragment.isHidden());
    }
}
