/*
 * Checks that a token the server rejects sends the user back to the login activity from two
 * payroll screens. The payslip test stores a stale token before the screen loads. The ITC test
 * waits for a year to load with the valid token, then swaps in the stale token and reloads
 * directly. The next helper polls until home has started an activity.
 */
package pay;

import com.norvenex.norvenexHRIS.R;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.norvenex.norvenexHRIS.AppTestSupport;
import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;
import com.norvenex.norvenexHRIS.presentation.ui.activities.LoginActivity;

import unnamed.ItcFragment;
import unnamed.PaySlipFragment;
import unnamed.UserSession;

/** A token the payroll hosts no longer know ends the session and goes back to the login. */
@RunWith(RobolectricTestRunner.class)
public class PaySessionTest {

    @Before
    public void server() {
        AppTestSupport.freshServer();
    }

    @Test
    public void staleTokenOnThePayslipHost() throws Exception {
        HomeActivity home = AppTestSupport.loginToHome();
        // Stored before the fragment is shown, so its first request already carries the stale
        // token.
        UserSession.getInstance(home).put("token", "stale");
        home.replaceFragment(R.id.content_frame, PaySlipFragment.newInstance("Payslip"));
        assertEquals(LoginActivity.class, AppTestSupport.startedClass(next(home)));
    }

    @Test
    public void staleTokenOnTheItcHost() throws Exception {
        HomeActivity home = AppTestSupport.loginToHome();
        home.replaceFragment(R.id.content_frame, ItcFragment.newInstance("ITC"));
        // Waiting for a selected year ensures the first load finished with the valid token before
        // it is replaced.
        AppTestSupport.idleUntil(() -> ((ItcFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame)).selectedYear != null);
        UserSession.getInstance(home).put("token", "stale");
        ((ItcFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame)).loadItcDetails();
        assertEquals(LoginActivity.class, AppTestSupport.startedClass(next(home)));
    }

    static Intent next(HomeActivity home) {
        // A one-element array lets the lambda write its result, since captured locals must be
        // effectively final.
        Intent[] next = new Intent[1];
        // Robolectric's getNextStartedActivity removes the intent it returns, so each poll
        // consumes started intents until a non-null one arrives.
        AppTestSupport.idleUntil(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        return next[0];
    }
}
