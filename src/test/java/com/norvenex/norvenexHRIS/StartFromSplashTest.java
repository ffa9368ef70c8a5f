/*
 * Checks the two ways the splash screen can end, depending on the version the server reports. In
 * the first, it starts LoginActivity. In the second, it shows a dialog and starts nothing. Each
 * test gets a fresh server first, so the version set in one test cannot leak into another.
 */
package com.norvenex.norvenexHRIS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.norvenex.norvenexHRIS.presentation.ui.activities.LoginActivity;
import com.norvenex.norvenexHRIS.presentation.ui.activities.SplashActivity;

import stubserver.StubServerHolder;

@RunWith(RobolectricTestRunner.class)
public class StartFromSplashTest {

    @Before
    public void server() {
        AppTestSupport.freshServer();
    }

    @Test
    public void sameServerVersionOpensLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        AppTestSupport.idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class, AppTestSupport.startedClass(next[0]));
    }

    @Test
    public void newerServerVersionAsksForTheUpdate() {
        // The server is told to report version 2.0 before the splash screen is built, so the
        // splash screen's version check sees the newer value.
        StubServerHolder.call("setVersion", "2.0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
