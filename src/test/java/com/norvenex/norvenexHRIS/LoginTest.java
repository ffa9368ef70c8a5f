package com.norvenex.norvenexHRIS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;
import com.norvenex.norvenexHRIS.presentation.ui.activities.LoginActivity;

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
        assertEquals("NVX01", UserSession.getInstance(home).getCompanyCode());
        assertEquals("John Doe", ((TextView) home.findViewById(R.id.name_txt)).getText().toString());
        // the server's six groups and the logout entry the app adds
        assertEquals(7, home.menuFragment.menuAdapter.getGroupCount());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.submitLogin(login, AppTestSupport.LOGIN_ID, "wrong", AppTestSupport.CORPORATION);
        AppTestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid login ID or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
