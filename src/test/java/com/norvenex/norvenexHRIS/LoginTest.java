/*
 * Tests the ways into the app from the login screen: the form with good, empty, pending and wrong
 * credentials, fingerprint login and its enrolment, single sign-on through a web view, and the
 * language picker. Activities are built with Robolectric and moved along by hand. The intent one
 * activity starts is read from its shadow and used to build or notify the next. After each reset
 * the seed accounts decide the server's answer, so the login ids used here pick the outcome.
 */
package com.norvenex.norvenexHRIS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;
import com.norvenex.norvenexHRIS.presentation.ui.activities.LoginActivity;
import com.norvenex.norvenexHRIS.presentation.ui.activities.SsoActivity;

import unnamed.NavigationHelper;
import unnamed.StatusFragment;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void server() {
        AppTestSupport.freshServer();
    }

    @Test
    public void loginOpensHomeWithTheServersMenu() {
        HomeActivity home = AppTestSupport.loginToHome();
        // The company code and display name come from the login answer, not from the corporation
        // code typed into the form.
        assertEquals("NVX01", UserSession.getInstance(home).getCompanyCode());
        assertEquals("John Doe", ((TextView) home.findViewById(R.id.name_txt)).getText().toString());
        // the server's six groups and the logout entry the app adds
        assertEquals(7, home.menuFragment.menuAdapter.getGroupCount());
    }

    @Test
    public void emptyFieldAsksForAllCredentials() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An empty password is caught on the device, so the toast is read at once without idling.
        AppTestSupport.submitLogin(login, AppTestSupport.LOGIN_ID, "", AppTestSupport.CORPORATION);
        assertEquals(login.getString(R.string.exco_credential_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pendingAccountShowsTheStatusScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login id pending picks the seed account whose answer keeps the user in the login
        // activity and shows the status fragment instead of home.
        AppTestSupport.submitLogin(login, "pending", AppTestSupport.PASSWORD, AppTestSupport.CORPORATION);
        AppTestSupport.idleUntil(() -> login.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof StatusFragment);
        TextView status = login.findViewById(R.id.status_text);
        assertEquals(login.getString(R.string.status_pending), status.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void enrolledFingerprintLogsInWithTheStoredCredentials() throws Exception {
        // A first login stores the credentials that the fingerprint login reuses.
        AppTestSupport.loginToHome();
        // This activity is only built, never set up, and serves as the context for
        // NavigationHelper and the fingerprint service.
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).get();
        new NavigationHelper(first).enableFingerPrint();
        // The test relies on the hardware and enrolled-finger settings made on this shadow
        // reaching the login activity built next.
        ShadowFingerprintManager fingerprints = Shadow.extract(first.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.fingerprint_button).getVisibility());
        login.findViewById(R.id.fingerprint_button).performClick();
        // authenticationSucceeds fires the callback that the click registered, so the click must
        // come first.
        fingerprints.authenticationSucceeds();
        Intent[] next = new Intent[1];
        AppTestSupport.idleUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class, AppTestSupport.startedClass(next[0]));
    }

    @Test
    public void grantedFingerprintPermissionOffersEnrolment() {
        HomeActivity home = AppTestSupport.loginToHome();
        ShadowFingerprintManager fingerprints = Shadow.extract(home.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        // The request code and the granted result are passed the way the permission callback would
        // receive them, and the app answers with an enrolment dialog.
        home.onRequestPermissionsResult(11111, new String[]{Manifest.permission.USE_FINGERPRINT}, new int[]{PackageManager.PERMISSION_GRANTED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil(() -> !dialog.isShowing());
        // Accepting sets enableFingerPrint in the fingerPrintPreferenceKey preferences, which are
        // opened with mode 0, the private mode.
        assertTrue(home.getSharedPreferences("fingerPrintPreferenceKey", 0).getBoolean("enableFingerPrint", false));
    }

    @Test
    public void singleSignOnHandsTheUserBackToLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.sso_button).performClick();
        Intent sso = shadowOf(login).getNextStartedActivity();
        // The SSO activity is built from the intent login started, and its web view loads the
        // sign-in page.
        SsoActivity page = Robolectric.buildActivity(SsoActivity.class, sso).setup().get();
        assertEquals("https://hris.example/sso/signin", shadowOf(page.webView).getLastLoadedUrl());
        // what the sign-in page's form leads to: the stand-in's redirect back into the app
        HttpsURLConnection done = (HttpsURLConnection) new URL("https://hris.example/sso/complete?loginId=jdoe&corporationCode=NORVENEX").openConnection();
        // Redirects are not followed, so the Location header, the link back into the app, can be
        // read and handed to the web view client.
        done.setInstanceFollowRedirects(false);
        // shouldOverrideUrlLoading is where the web view client turns that link into an intent
        // back to login.
        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, done.getHeaderField("Location"));
        Intent back = shadowOf(page).getNextStartedActivity();
        // onNewIntent goes to the existing login activity, as when it is brought back to the
        // front, and login then proceeds to home.
        login.onNewIntent(back);
        Intent[] next = new Intent[1];
        AppTestSupport.idleUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class, AppTestSupport.startedClass(next[0]));
    }

    @Test
    public void chosenLanguageChangesTheFormAndTheLocaleSent() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.language_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picking item 1 changes the form's strings at once and the locale code the session holds.
        shadowOf(dialog.getListView()).performItemClick(1);
        AppTestSupport.idleUntil(() -> !dialog.isShowing());
        assertEquals("登录", ((Button) login.findViewById(R.id.login_button)).getText().toString());
        assertEquals("zhS", UserSession.getInstance(login).getLocale());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.submitLogin(login, AppTestSupport.LOGIN_ID, "wrong", AppTestSupport.CORPORATION);
        // The wrong-password answer comes from the server, so the test waits for any toast before
        // reading it.
        AppTestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid login ID or password", ShadowToast.getTextOfLatestToast());
        // A failed login must not start home.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
