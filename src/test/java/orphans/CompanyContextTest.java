/*
 * Checks that showing the company-context screen on the home activity updates the stored session.
 * With the normal login, a stale company name is replaced by the company name and id the server
 * returns. With a different country code stored, the stale name stays. Both tests wait for the
 * presenter's progress dialog to close, which marks the end of the load, before reading the
 * session.
 */
package orphans;

import com.norvenex.norvenexHRIS.R;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.norvenex.norvenexHRIS.AppTestSupport;
import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;

import unnamed.CompanyContextFragment;
import unnamed.UserSession;

/** LoginController: opening its screen sends the stored company details and keeps the company the server returns. */
@RunWith(RobolectricTestRunner.class)
public class CompanyContextTest {

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from the fresh server state that
        // AppTestSupport sets up.
        AppTestSupport.freshServer();
    }

    @Test
    public void companyContextIsStoredAndTheProgressCloses() {
        HomeActivity home = AppTestSupport.loginToHome();
        UserSession session = UserSession.getInstance(home);
        // Seeding a stale name makes the assertion below prove that the screen overwrote it, not
        // that it was already set.
        session.put("companyName", "stale");
        CompanyContextFragment screen = CompanyContextFragment.newInstance();
        home.replaceFragment(R.id.content_frame, screen);
        // The presenter null check comes first because the condition is polled before the fragment
        // has created its presenter, and reading progressDialog then would throw.
        AppTestSupport.idleUntil(() -> screen.presenter != null && !screen.presenter.progressDialog.isShowing());
        assertEquals("Norvenex Pte Ltd", session.getCompanyName());
        assertEquals("C01", session.getCompanyOid());
    }

    @Test
    public void unknownCompanyLeavesTheSessionAlone() {
        HomeActivity home = AppTestSupport.loginToHome();
        UserSession session = UserSession.getInstance(home);
        // Only the country code differs from the first test, and it is stored before the screen
        // opens, so no company is stored and the stale name must survive.
        session.put("countryCode", "MY");
        session.put("companyName", "stale");
        CompanyContextFragment screen = CompanyContextFragment.newInstance();
        home.replaceFragment(R.id.content_frame, screen);
        AppTestSupport.idleUntil(() -> screen.presenter != null && !screen.presenter.progressDialog.isShowing());
        assertEquals("stale", session.getCompanyName());
        // Even when nothing is stored, the dialog is dismissed rather than left open.
        assertFalse(screen.presenter.progressDialog.isShowing());
    }
}
