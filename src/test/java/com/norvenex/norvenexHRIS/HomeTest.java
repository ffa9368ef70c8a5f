/*
 * Tests what the home screen does with the session: logging out from the menu, keeping opened menu
 * entries, ending the session on the timeout alarm or on a server authentication failure, and
 * changing the password. Every path that ends the session is checked through assertBackAtLogin.
 * That check needs home to have started the login activity and the stored token to be empty. The
 * password tests fill the change-password fragment through its views and read the outcome from
 * toasts.
 */
package com.norvenex.norvenexHRIS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;
import com.norvenex.norvenexHRIS.presentation.ui.activities.LoginActivity;

import stubserver.StubServerHolder;
import unnamed.ChangePasswordFragment;
import unnamed.SessionTimeoutReceiver;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void server() {
        AppTestSupport.freshServer();
    }

    private static void assertBackAtLogin(HomeActivity home) throws Exception {
        // Robolectric's getNextStartedActivity consumes the intent it returns, so this helper
        // expects exactly one new start since the last read.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class, AppTestSupport.startedClass(next));
        assertTrue(UserSession.getInstance(home).getToken().isEmpty());
    }

    @Test
    public void logoutEntryAsksThenReturnsToLoginWithoutSession() throws Exception {
        HomeActivity home = AppTestSupport.loginToHome();
        android.app.AlarmManager alarms = home.getSystemService(android.app.AlarmManager.class);
        // Login schedules a session alarm, which the logout test expects to be gone afterwards.
        assertTrue(shadowOf(alarms).peekNextScheduledAlarm() != null);
        ExpandableListView menu = home.findViewById(R.id.navigationmenu);
        // Logout is the last menu group, added by the app after the server's groups.
        int logout = home.menuFragment.menuAdapter.getGroupCount() - 1;
        // Passing a null view with the group position as both position and id acts like a tap on
        // the group header.
        menu.performItemClick(null, logout, logout);
        // Logout asks for confirmation first, and the positive button confirms it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil(() -> !dialog.isShowing());
        assertBackAtLogin(home);
        // the session alarm is cancelled, so it cannot fire on the login form later
        assertEquals(null, shadowOf(alarms).peekNextScheduledAlarm());
    }

    @Test
    public void openedMenuEntryIsKeptAmongRecentItems() {
        HomeActivity home = AppTestSupport.loginToHome();
        ExpandableListView menu = home.findViewById(R.id.navigationmenu);
        // The second-to-last group is the fingerprint entry, one above logout.
        int fingerprint = home.menuFragment.menuAdapter.getGroupCount() - 2;
        menu.performItemClick(null, fingerprint, fingerprint);
        // Opening the entry records it as a JSON string in the session's account id set, which the
        // test polls for.
        AppTestSupport.idleUntil(() -> UserSession.getInstance(home).getAccountIds().size() == 1);
        String stored = UserSession.getInstance(home).getAccountIds().iterator().next();
        // The id and name are checked as substrings, so field order in the stored JSON does not
        // matter; the string doubles as the failure message.
        assertTrue(stored, stored.contains("\"id\":\"fingerprint\"") && stored.contains("\"name\":\"Fingerprint\""));
    }

    @Test
    public void sessionAlarmEndsTheSession() throws Exception {
        HomeActivity home = AppTestSupport.loginToHome();
        // The receiver is called directly with an empty intent, the way the alarm would deliver
        // it.
        new SessionTimeoutReceiver().onReceive(home, new Intent());
        assertBackAtLogin(home);
    }

    @Test
    public void serverAuthenticationFailureEndsTheSession() throws Exception {
        HomeActivity home = AppTestSupport.loginToHome();
        // expireSessions makes the server refuse the current token, and refresh sends a request
        // that meets that refusal.
        StubServerHolder.call("expireSessions", "");
        home.getPrimaryFragment().refresh();
        // The session ends only when the error answer arrives, so the token is polled rather than
        // checked once.
        AppTestSupport.idleUntil(() -> UserSession.getInstance(home).getToken().isEmpty());
        assertBackAtLogin(home);
    }

    private static ChangePasswordFragment openChangePassword(HomeActivity home, String old, String fresh, String again) {
        ChangePasswordFragment form = ChangePasswordFragment.newInstance();
        // The form replaces whatever is in content_frame, and its view is awaited before the
        // fields are set.
        home.replaceFragment(R.id.content_frame, form);
        AppTestSupport.idleUntil(() -> form.getView() != null);
        ((EditText) form.getView().findViewById(R.id.old_password)).setText(old);
        ((EditText) form.getView().findViewById(R.id.new_password)).setText(fresh);
        ((EditText) form.getView().findViewById(R.id.reenter_password)).setText(again);
        form.getView().findViewById(R.id.change_password_button).performClick();
        return form;
    }

    @Test
    public void changedPasswordIsTheOneTheNextLoginNeeds() throws Exception {
        HomeActivity home = AppTestSupport.loginToHome();
        openChangePassword(home, AppTestSupport.PASSWORD, "N3wSecret!", "N3wSecret!");
        // A successful change ends the session and returns to login.
        AppTestSupport.idleUntil(() -> "Password changed successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertBackAtLogin(home);

        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Logging in again with the old password must now fail with the server's message.
        AppTestSupport.submitLogin(login, AppTestSupport.LOGIN_ID, AppTestSupport.PASSWORD, AppTestSupport.CORPORATION);
        AppTestSupport.idleUntil(() -> "Invalid login ID or password".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void passwordRulesStopTheRequest() {
        HomeActivity home = AppTestSupport.loginToHome();
        // The confirmation differs from the new password. The toast is read without idling, so
        // this check happens on the device.
        openChangePassword(home, AppTestSupport.PASSWORD, "N3wSecret!", "Other1!");
        assertEquals(home.getString(R.string.password_mismatch), ShadowToast.getTextOfLatestToast());
        // A new password of x against a confirmation of same is also a mismatch.
        openChangePassword(home, "same", "x", "same");
        assertEquals(home.getString(R.string.password_mismatch), ShadowToast.getTextOfLatestToast());
        // Old and new passwords that are equal are refused with their own message, separate from a
        // mismatch.
        openChangePassword(home, "Same1!", "Same1!", "Same1!");
        assertEquals(home.getString(R.string.password_same_as_old), ShadowToast.getTextOfLatestToast());
        // An empty old password falls through to the general error message.
        openChangePassword(home, "", "a", "a");
        assertEquals(home.getString(R.string.message_error), ShadowToast.getTextOfLatestToast());
    }
}
